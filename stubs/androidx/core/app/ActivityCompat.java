// Stand-in for the support library's activity helper: requests runtime permissions.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Forwards directly, without the library's check that rejects null or empty permission
        // entries.
        activity.requestPermissions(permissions, requestCode);
    }
}
