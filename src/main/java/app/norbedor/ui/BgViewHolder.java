/*
 * Wraps one bg_item view for type 1 lists and keeps the adapter whose images and context the bind
 * code reads.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class BgViewHolder extends RecyclerView.ViewHolder {
    public final BgOverlayAdapter adapter;

    public BgViewHolder(BgOverlayAdapter bgOverlayAdapter, View view) {
        super(view);
        this.adapter = bgOverlayAdapter;
    }
}
