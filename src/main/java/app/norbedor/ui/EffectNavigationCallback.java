/*
 * Sends the editor on to PhotoActivity once its interstitial is gone, whether it was dismissed or
 * never shown, so the flow continues without the ad. The path box is shared with the caller and
 * read only at navigation time.
 */
package app.norbedor.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity;

import kotlin.jvm.internal.Ref;

/**
 * The editor's interstitial callback: shown clears the ad, dismissed or failed opens PhotoActivity
 * with the saved path.
 */
public final class EffectNavigationCallback extends FullScreenContentCallback {
    public final EffectActivity activity;
    public final Ref.ObjectRef<String> pathHolder;

    public EffectNavigationCallback(EffectActivity activity, Ref.ObjectRef<String> pathHolder) {
        this.activity = activity;
        this.pathHolder = pathHolder;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Clearing the stored ad as soon as it shows leaves the activity holding no spent ad.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        showPhoto();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        showPhoto();
    }

    private void showPhoto() {
        Intent intent = new Intent(activity, PhotoActivity.class);
        // A null element is passed on as a null extra.
        intent.putExtra("path", pathHolder.element);
        activity.startActivity(intent);
    }
}
