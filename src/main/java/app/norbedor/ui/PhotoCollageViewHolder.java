/*
 * Wraps one bg_item view for type 2 lists and keeps the adapter that onBindViewHolder reads images
 * and context from.
 */
package app.norbedor.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoCollageViewHolder extends RecyclerView.ViewHolder {
    public final BgOverlayAdapter adapter;

    public PhotoCollageViewHolder(BgOverlayAdapter bgOverlayAdapter, View view) {
        super(view);
        this.adapter = bgOverlayAdapter;
    }
}
