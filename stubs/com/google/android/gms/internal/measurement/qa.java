// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class qa implements ra {
    public static final qa g = new qa(), i = new qa();

    public Object a() {
        return false;
    }
}
