// Stand-in for the ad SDK's interstitial ad under a shortened name: a loads, b sets the callback, c shows.
package d4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.y7_2;

import ads.AdCallback;
import r3.f_2;

public interface a_2 {

    static void a(Context context, String adUnitId, f_2 request, AdCallback loadCallback) {
        interstitial.AdHolder.load(context, adUnitId, null, loadCallback);
    }

    void b(y7_2 callback);

    void c(Activity activity);
}
