// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class cb implements db {
    public static final cb a = new cb();

    public Object a() {
        return false;
    }
}
