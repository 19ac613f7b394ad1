/*
 * Holds one inflated row together with the ItemAdapter that created it, giving bind code access to
 * that adapter.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;

    public FilterViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
