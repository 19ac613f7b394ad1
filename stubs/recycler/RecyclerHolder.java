// Stand-in for the support library's RecyclerView view holder under another name: itemView is the row view.
package recycler;

import android.view.View;

public class RecyclerHolder extends f1.d1_2 {

    public final View itemView;

    public RecyclerHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
