// Stand-in for the ad SDK's banner size: a gives the adaptive size for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public AdSize(int width) {
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width);
    }
}
