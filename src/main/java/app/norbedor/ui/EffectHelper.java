/*
 * EffectActivity passes one instance to both of its list adapters, so they share a single fixed
 * activity reference.
 */
package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;

/**
 * Holder for one EffectActivity reference. The field is final.
 */
public final class EffectHelper {
    public final EffectActivity activity;

    public EffectHelper(EffectActivity activity) {
        this.activity = activity;
    }
}
