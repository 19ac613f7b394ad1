/*
 * Keeps one collage activity in a final field, so any code given this helper reaches that same
 * screen.
 */
package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.PhotoCollageActivity;

/**
 * Holds one collage activity reference, fixed at construction.
 */
public final class PhotoCollageHelper {
    public final PhotoCollageActivity activity;

    public PhotoCollageHelper(PhotoCollageActivity photoCollageActivity) {
        this.activity = photoCollageActivity;
    }

}
