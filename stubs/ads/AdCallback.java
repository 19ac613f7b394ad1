// Stand-in for the ad SDK's interstitial load callback: onResult gets the loaded ad, clear a load error.
package ads;

import adload.AdError;

public abstract class AdCallback {

    public abstract void onResult(Object result);

    public abstract void clear(AdError error);
}
