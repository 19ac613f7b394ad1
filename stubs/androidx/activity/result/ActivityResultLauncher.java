// Stand-in for the support library's activity result launcher: starts the activity for a result.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher {

    private final Activity activity;
    private final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
