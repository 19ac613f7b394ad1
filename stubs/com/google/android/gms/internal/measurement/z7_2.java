// Stand-in for the measurement SDK's flag-set holder (compile-only).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class z7_2 {
    public static final Supplier<Object> z = () -> b8_2.q;
}
