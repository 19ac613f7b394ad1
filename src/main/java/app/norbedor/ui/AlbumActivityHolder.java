/*
 * Wraps an AlbumActivity; AppClickListener reads it as the adapter callback for kind 0 clicks.
 */
package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.AlbumActivity;

public final class AlbumActivityHolder {
    public final AlbumActivity activity;

    public AlbumActivityHolder(AlbumActivity activity) {
        this.activity = activity;
    }
}
