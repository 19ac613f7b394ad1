// Stand-in for the lifecycle library's fragment-state view model (compile-only).
package androidx.fragment.app;

import androidx.lifecycle.m0_2;

public class p0_2 extends m0_2 {
    public p0_2(boolean b) {
    }
}
