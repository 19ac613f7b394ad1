// Stand-in for the ad SDK's interstitial ad (plain: no network, nothing shown). A load hands a
// loaded ad to the callback on the main thread; show reports shown, then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.y7_2;

import ads.AdCallback;
import ads.AdLoadCallback;

public class AdHolder {

    private y7_2 callback;

    public static void load(Context context, String adUnitId, AdLoadCallback request, AdCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onResult(new ads.AdHolder()));
    }

    public final void setCallback(y7_2 callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        if (callback != null) {
            callback.A();
            callback.y();
        }
    }
}
