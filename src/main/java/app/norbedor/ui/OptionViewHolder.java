package app.norbedor.ui;

import android.view.View;

/**
 * Row holder that keeps a reference to the adapter it belongs to.
 */
public final class OptionViewHolder extends f1.d1_2 {
    public final BgOverlayAdapter adapter;

    public OptionViewHolder(BgOverlayAdapter bgOverlayAdapter, View view) {
        super(view);
        this.adapter = bgOverlayAdapter;
    }
}
