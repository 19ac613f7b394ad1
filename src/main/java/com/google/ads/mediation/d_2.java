package com.google.ads.mediation;

import android.content.Intent;

import com.google.android.gms.internal.ads.y7_2;
import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;
import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity;

import adresult.Outcome;
import kotlin.jvm.internal.Ref;

/**
 * The editor's interstitial callback: shown clears the ad, dismissed or failed opens PhotoActivity
 * with the saved path.
 */
public final class d_2 extends y7_2 {
    public final EffectActivity activity;
    public final Ref.ObjectRef<String> pathHolder;

    public d_2(EffectActivity activity, Ref.ObjectRef<String> pathHolder) {
        this.activity = activity;
        this.pathHolder = pathHolder;
    }

    @Override
    public final void A() {
        activity.interstitialAd = null;
    }

    @Override
    public final void y() {
        showPhoto();
    }

    @Override
    public final void z(Outcome outcome) {
        showPhoto();
    }

    private void showPhoto() {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("path", pathHolder.element);
        activity.startActivity(intent);
    }
}
