package app.norbedor.ui;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Row holder for ItemAdapter. It keeps the adapter for binding.
 */
public final class BorderViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE;
    public final ItemAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public BorderViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
