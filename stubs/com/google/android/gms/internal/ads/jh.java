// Stand-in for the ad SDK's flag registry (init internals; does nothing).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jh {

    public static final Object ha = new Object();

    public static void a(Context context) {
    }
}
