// Stand-in for the ad SDK's banner size: the anchored adaptive size for a width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the width; the SDK computes the size from it.
        return new AdSize();
    }
}
