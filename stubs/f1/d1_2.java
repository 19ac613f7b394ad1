// Stand-in for the support library's RecyclerView view holder under a shortened name: a is the row view.
package f1;

import android.view.View;

public class d1_2 {

    public final View a;

    public d1_2(View view) {
        this.a = view;
    }
}
