// Stand-in for the support library's permission request helper under a shortened name.
package w;

import android.app.Activity;

public final class d_2 {

    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
