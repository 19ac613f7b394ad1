// Stand-in for the support library's RecyclerView: a small list that creates, binds and shows every
// row of its adapter in a scrolling strip (or a grid) once it is on screen, rebuilt when the
// adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import f1.d1_2;
import f1.f0_2;

public class RecyclerView extends FrameLayout {

    public static final int HORIZONTAL = 0;

    private LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
    private f0_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(f0_2 adapter) {
        this.adapter = adapter;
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

    public final void rebuild() {
        removeAllViews();
        if (adapter == null || !isAttachedToWindow()) {
            return;
        }
        boolean horizontal = layoutManager.orientation == HORIZONTAL;
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        LinearLayout row = list;
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            d1_2 holder = adapter.d(this);
            adapter.c(holder, position);
            if (layoutManager.spanCount > 1 && position % layoutManager.spanCount == 0) {
                row = new LinearLayout(getContext());
                list.addView(row);
            }
            row.addView(holder.a);
        }
        scroller.addView(list);
        addView(scroller);
    }
}
