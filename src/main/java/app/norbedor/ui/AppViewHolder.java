/*
 * RecyclerView holder for one item view that keeps the ItemAdapter it was constructed with.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;

    public AppViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
    }

}
