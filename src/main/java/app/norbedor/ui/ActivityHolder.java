package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.PhotoCollageActivity;

/**
 * Holds one collage activity reference, fixed at construction.
 */
public final class ActivityHolder {
    public final PhotoCollageActivity activity;

    public ActivityHolder(PhotoCollageActivity photoCollageActivity) {
        this.activity = photoCollageActivity;
    }

}
