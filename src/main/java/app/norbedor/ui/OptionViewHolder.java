/*
 * Holds one option row's view for RecyclerView, together with the BgOverlayAdapter that created
 * it.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final BgOverlayAdapter adapter;

    public OptionViewHolder(BgOverlayAdapter bgOverlayAdapter, View view) {
        super(view);
        this.adapter = bgOverlayAdapter;
    }
}
