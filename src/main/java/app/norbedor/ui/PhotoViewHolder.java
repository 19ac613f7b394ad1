/*
 * RecyclerView holder for one photo item view that keeps the ItemAdapter it was constructed with.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;

    public PhotoViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
