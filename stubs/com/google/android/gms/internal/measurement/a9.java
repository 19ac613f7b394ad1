// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class a9 implements b9 {
    public static final a9 a = new a9();

    public Object a() {
        return false;
    }
}
