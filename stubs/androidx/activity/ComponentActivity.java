// Stand-in for the support library's component activity: activity results
// (registerForActivityResult) and the back dispatcher, over android.app.Activity.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {

    private final List<ActivityResultCallback<ActivityResult>> resultCallbacks = new ArrayList<>();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    // The contract starts an activity for a result; the request code is the registration's index.
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        // No lifecycle check here; the library throws IllegalStateException when registering once
        // the activity is STARTED.
        resultCallbacks.add(callback);
        return new ActivityResultLauncher(this, resultCallbacks.size() - 1);
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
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
        // Only the last callback added is tried; the library tries each enabled one, newest first.
        OnBackPressedCallback callback = backDispatcher.callback;
        if (callback != null) {
            callback.handleOnBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
