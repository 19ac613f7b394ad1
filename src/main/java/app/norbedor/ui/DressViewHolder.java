/*
 * Holds one inflated dress row together with the DressAdapter that created it, so binding code can
 * reach the adapter's data.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class DressViewHolder extends RecyclerView.ViewHolder {
    public final DressAdapter adapter;

    public DressViewHolder(DressAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
