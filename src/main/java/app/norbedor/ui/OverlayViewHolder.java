/*
 * super hands itemView to RecyclerView's holder base, and the final adapter field lets row code
 * reach the BgOverlayAdapter passed in.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item view together with the BgOverlayAdapter given at construction.
 */
public final class OverlayViewHolder extends RecyclerView.ViewHolder {
    public final BgOverlayAdapter adapter;

    public OverlayViewHolder(BgOverlayAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
