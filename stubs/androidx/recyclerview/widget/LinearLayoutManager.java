// Stand-in for the support library's linear layout manager: the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    final int spanCount;

    LinearLayoutManager(int orientation, int spanCount) {
        this.orientation = orientation;
        this.spanCount = spanCount;
    }

    public LinearLayoutManager(int orientation) {
        this(orientation, 1);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Ignores the context and reverseLayout; the library honours reverseLayout.
        this(orientation);
    }
}
