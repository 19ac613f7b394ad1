// Stand-in for the support library's back callback of the main screen: back closes the screen.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

public final class FinishOnBackPressedCallback extends OnBackPressedCallback {

    private final Activity activity;

    public FinishOnBackPressedCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
