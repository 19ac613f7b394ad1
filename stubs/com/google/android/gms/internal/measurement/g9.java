// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class g9 implements h9 {
    public static final g9 b = new g9(), c = new g9();

    public Object a() {
        return false;
    }
}
