/*
 * Keeps a single CropActivity reference in a final field set by its constructor.
 */
package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.CropActivity;

public final class CropActivityHolder {
    public final CropActivity activity;

    public CropActivityHolder(CropActivity cropActivity) {
        this.activity = cropActivity;
    }
}
