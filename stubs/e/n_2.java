// Stand-in for the support library's component activity under a shortened name: activity results
// (registerForActivityResult, l) and the back dispatcher (k), over android.app.Activity.
package e;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

public class n_2 extends Activity {

    private final List<ActivityResultCallback<ActivityResult>> resultCallbacks = new ArrayList<>();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    // Every contract here starts an activity for a result; the request code is the registration's index.
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback<ActivityResult> callback, Object contract) {
        resultCallbacks.add(callback);
        return new ActivityResultLauncher(this, resultCallbacks.size() - 1);
    }

    public final ActivityResultLauncher l(ActivityResultCallback<ActivityResult> callback, Object contract) {
        return registerForActivityResult(callback, contract);
    }

    public final OnBackPressedDispatcher k() {
        return backDispatcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {
        OnBackPressedCallback callback = backDispatcher.callback;
        if (callback != null) {
            callback.handleOnBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
