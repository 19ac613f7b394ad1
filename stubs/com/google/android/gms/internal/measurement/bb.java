// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class bb implements ya {
    public static final bb a = new bb(), c = new bb();

    public Object a() {
        return false;
    }
}
