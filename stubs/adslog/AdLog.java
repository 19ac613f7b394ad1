// Stand-in for the ad SDK's logger.
package adslog;

import android.util.Log;

public final class AdLog {

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
