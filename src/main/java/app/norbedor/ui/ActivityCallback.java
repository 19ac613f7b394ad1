/*
 * Receives the result of an interstitial ad load and hands it to one of three activity types,
 * chosen by the kind code given at construction. Kind 0 stores the ad on an EffectActivity, kind 1
 * on a PhotoActivity, and any other value on a WelcomeActivity. That last case also shows the ad
 * at once on success, or opens MainActivity and finishes itself on failure. The target must be the
 * activity type that matches its kind, or the casts throw ClassCastException.
 */
package app.norbedor.ui;

import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.MainActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity;
import com.ixritro.kids.girl.saree.photo.suit.WelcomeActivity;

import androidx.activity.ComponentActivity;

public final class ActivityCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final ComponentActivity target;

    public ActivityCallback(ComponentActivity target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError err) {
        // On failure the activity's ad field is set to null; in the welcome case the flow also
        // moves straight on to MainActivity and this screen is finished.
        switch (kind) {
            case 0:
                ((EffectActivity) target).interstitialAd = null;
                break;
            case 1:
                ((PhotoActivity) target).interstitialAd = null;
                break;
            default:
                WelcomeActivity activity = (WelcomeActivity) target;
                activity.interstitialAd = null;
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (kind) {
            case 0:
                ((EffectActivity) target).interstitialAd = ad;
                break;
            case 1:
                ((PhotoActivity) target).interstitialAd = ad;
                break;
            default:
                WelcomeActivity activity = (WelcomeActivity) target;
                activity.interstitialAd = ad;
                // The callback is attached before show is called, so it is in place when the ad
                // goes full screen.
                ad.setFullScreenContentCallback(new NavigationCallback(activity, 1));
                InterstitialAd ad2 = activity.interstitialAd;
                if (ad2 != null) {
                    ad2.show(activity);

                    break;
                }
                break;
        }
    }
}
