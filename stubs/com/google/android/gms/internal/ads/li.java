// Stand-in for the ad SDK's thread-choice flags (init internals; both off).
package com.google.android.gms.internal.ads;

public final class li {

    public static final li a = new li();
    public static final li b = new li();

    public Object i() {
        return false;
    }
}
