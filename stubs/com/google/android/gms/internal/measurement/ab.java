// Stand-in for the measurement SDK's flag-set holder (compile-only).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class ab {
    public static final Supplier<Object> z = () -> cb.a;
}
