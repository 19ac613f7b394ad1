package app.norbedor.ui;

import android.view.View;

/**
 * Holder for type 2 collage rows; keeps its creating adapter.
 */
public final class PhotoCollageViewHolder extends f1.d1_2 {
    public static final int FLAGS = 0;

    public final BgOverlayAdapter adapter;

    public PhotoCollageViewHolder(BgOverlayAdapter bgOverlayAdapter, View view) {
        super(view);
        this.adapter = bgOverlayAdapter;
    }
}
