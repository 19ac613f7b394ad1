package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps its adapter so the bind step can reach the context and callback.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final ItemAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public AppViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
    }

}
