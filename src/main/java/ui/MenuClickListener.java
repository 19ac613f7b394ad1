/*
 * Maps a menu button's fixed index to a screen class and starts that screen from the main activity
 * when the button is clicked.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.kids.girl.saree.photo.suit.AlbumActivity;
import com.ixritro.kids.girl.saree.photo.suit.MainActivity;
import com.ixritro.kids.girl.saree.photo.suit.NorbeDorActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoCollageActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoFrameActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoMixActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoOnPhotoActivity;

/**
 * Menu button click on the main screen. The index picks the screen: 0 photo suit, 1 mix, 2 frame,
 * 3 collage, 4 photo on photo, anything else the album.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MenuClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Class<?> screen;
        // A negative or unknown index falls to the album screen, so a new screen needs its own
        // case before default.
        switch (index) {
            case 0:
                screen = NorbeDorActivity.class;
                break;
            case 1:
                screen = PhotoMixActivity.class;
                break;
            case 2:
                screen = PhotoFrameActivity.class;
                break;
            case 3:
                screen = PhotoCollageActivity.class;
                break;
            case 4:
                screen = PhotoOnPhotoActivity.class;
                break;
            default:
                screen = AlbumActivity.class;
                break;
        }
        // The intent has no extras and no flags, so the opened screen gets no data from this menu.
        activity.startActivity(new Intent(activity, screen));
    }
}
