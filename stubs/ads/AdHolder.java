// Stand-in for the ad SDK's loaded interstitial ad under another name (one type for every holder field).
package ads;

import android.app.Activity;

import com.google.android.gms.internal.ads.y7_2;

public final class AdHolder extends interstitial.AdHolder implements d4.a_2 {

    public void setFullScreenContentCallback(y7_2 callback) {
        setCallback(callback);
    }

    @Override
    public void b(y7_2 callback) {
        setCallback(callback);
    }

    @Override
    public void c(Activity activity) {
        show(activity);
    }
}
