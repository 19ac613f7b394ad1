package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for ItemAdapter. It keeps the adapter for binding.
 */
public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ItemAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public FilterViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
