// Stand-in for the support library's back callback of the main screen: back closes the screen.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

public final class f0_2 extends OnBackPressedCallback {

    private final Activity activity;

    public f0_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
