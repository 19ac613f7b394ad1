// Stand-in for the support library's grid layout manager: a vertical grid of two columns.
package androidx.recyclerview.widget;

public final class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager() {
        // Always two columns; the library's grid takes the span count from its caller.
        super(VERTICAL, 2);
    }
}
