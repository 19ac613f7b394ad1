// Stand-in for the support library's RecyclerView adapter under a shortened name: a is the item
// count, c binds a holder, d creates one.
package f1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {

    public RecyclerView recyclerView;

    public abstract int a();

    public abstract void c(d1_2 holder, int position);

    public abstract d1_2 d(RecyclerView parent);

    public final void notifyDataSetChanged() {
        if (recyclerView != null) {
            recyclerView.rebuild();
        }
    }
}
