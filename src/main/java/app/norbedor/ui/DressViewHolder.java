package app.norbedor.ui;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Row holder for DressAdapter. It keeps the adapter for binding.
 */
public final class DressViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE;
    public final DressAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public DressViewHolder(DressAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
