// Stand-in for the ad SDK's banner view base (plain: no network, nothing shown).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
    }

    public final void setAdSize(AdSize adSize) {
    }

    /**
     * No check here; the SDK throws IllegalStateException when the ad size or unit ID is unset.
     */
    public final void loadAd(AdRequest request) {
    }
}
