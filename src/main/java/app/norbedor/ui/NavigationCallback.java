/*
 * Steers navigation around a full-screen ad for two hosts chosen by kind: 0 means PhotoActivity
 * and any other value means WelcomeActivity. Each callback casts target to match, so a mismatched
 * pair throws ClassCastException. When the ad shows, the host's interstitialAd is cleared. When it
 * is dismissed or fails to show, the same code runs and the user moves on to MainActivity, or, for
 * a PhotoActivity whose canShowAd is false, the host finishes instead.
 */
package app.norbedor.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixritro.kids.girl.saree.photo.suit.MainActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity;
import com.ixritro.kids.girl.saree.photo.suit.WelcomeActivity;
import androidx.activity.ComponentActivity;

public final class NavigationCallback extends FullScreenContentCallback {
    public final int kind;
    public final ComponentActivity target;

    public NavigationCallback(ComponentActivity host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                ((PhotoActivity) target).interstitialAd = null;
                break;
            default:
                ((WelcomeActivity) target).interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                PhotoActivity photoActivity = (PhotoActivity) target;
                // When canShowAd is set, MainActivity is started; otherwise the host only
                // finishes, and whatever screen lies below it returns.
                if (photoActivity.canShowAd) {
                    Intent intent = new Intent(photoActivity.getApplicationContext(), MainActivity.class);
                    // An existing MainActivity is brought forward and the activities above it are
                    // finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    photoActivity.startActivity(intent);
                } else {
                    photoActivity.finish();
                }
                break;
            }
            default: {
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                // WelcomeActivity finishes after starting MainActivity, so Back from MainActivity
                // does not return to it.
                welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
                welcomeActivity.finish();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Mirrors the dismiss path, so an ad that fails to show still lets the user move on.
        switch (kind) {
            case 0: {
                PhotoActivity photoActivity = (PhotoActivity) target;
                if (photoActivity.canShowAd) {
                    Intent intent = new Intent(photoActivity.getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    photoActivity.startActivity(intent);
                } else {
                    photoActivity.finish();
                }
                break;
            }
            default: {
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
                welcomeActivity.finish();
                break;
            }
        }
    }
}
