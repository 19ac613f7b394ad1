/*
 * Built like OverlayViewHolder: super keeps the row view for RecyclerView, and the adapter is set
 * once and never reassigned.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for BgOverlayAdapter. It keeps the adapter so binding can reach its data.
 */
public final class SuitBgViewHolder extends RecyclerView.ViewHolder {
    public final BgOverlayAdapter adapter;

    public SuitBgViewHolder(BgOverlayAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
