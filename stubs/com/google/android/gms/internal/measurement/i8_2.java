// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class i8_2 implements j8_2 {
    public static final i8_2 b = new i8_2(), d = new i8_2();

    public Object a() {
        return false;
    }
}
