// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class x9 implements u9 {
    public static final x9 a = new x9();

    public Object a() {
        return false;
    }
}
