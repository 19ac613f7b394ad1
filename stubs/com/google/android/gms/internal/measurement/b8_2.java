// Stand-in for the measurement SDK's flag set: each flag reads 0L, "" or false (compile-only).
package com.google.android.gms.internal.measurement;

public final class b8_2 implements y7_2 {
    public static final b8_2 q = new b8_2(0L),
            o = new b8_2(0L),
            J = new b8_2(0L),
            t = new b8_2(0L),
            F = new b8_2(0L),
            P = new b8_2(0L),
            X = new b8_2(0L),
            g = new b8_2(""),
            G = new b8_2(""),
            y = new b8_2(""),
            j = new b8_2(""),
            f = new b8_2(""),
            C = new b8_2(""),
            c = new b8_2(false);

    private final Object value;

    private b8_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
