// Stand-in for the support library's RecyclerView: a small list that creates, binds and shows every
// row of its adapter in a scrolling strip (or a grid) once it is on screen, rebuilt when the
// adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {

    public static final int HORIZONTAL = 0;

    private LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter throws here; the library accepts null to clear the list.
        adapter.recyclerView = this;
        if (isAttachedToWindow()) {
            rebuild();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rebuild();
    }

    final void rebuild() {
        removeAllViews();
        if (adapter == null || !isAttachedToWindow()) {
            return;
        }
        boolean horizontal = layoutManager.orientation == HORIZONTAL;
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        LinearLayout row = list;
        int count = adapter.getItemCount();
        // Every position is created and bound at once, with no recycling; the library binds only
        // rows in view and reuses holders.
        for (int position = 0; position < count; position++) {
            if (layoutManager.spanCount > 1 && position % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                list.addView(row);
            }
            row.addView(adapter.createAndBind(this, position));
        }
        scroller.addView(list);
        addView(scroller);
    }

    // The adapter: getItemCount rows, each made by onCreateViewHolder and filled by onBindViewHolder.
    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        // Every row has view type 0: no adapter here has more than one.
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rebuilds every row with fresh holders; the library rebinds and reuses existing
                // ones.
                recyclerView.rebuild();
            }
        }

        final View createAndBind(RecyclerView parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    // A row: itemView is the row view.
    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
