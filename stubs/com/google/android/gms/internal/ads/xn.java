// Stand-in for the ad SDK's mediation adapter factory (init internals; does nothing).
package com.google.android.gms.internal.ads;

public final class xn {
}
