// Stand-in for the measurement SDK's flag set: every flag reads false (compile-only).
package com.google.android.gms.internal.measurement;

public final class m9 implements n9 {
    public static final m9 a = new m9();

    public Object a() {
        return false;
    }
}
