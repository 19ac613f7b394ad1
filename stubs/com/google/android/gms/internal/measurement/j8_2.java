// Stand-in for the measurement SDK's flag-set interface (compile-only).
package com.google.android.gms.internal.measurement;

public interface j8_2 {
}
