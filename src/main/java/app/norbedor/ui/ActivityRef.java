package app.norbedor.ui;

import com.ixritro.kids.girl.saree.photo.suit.EffectActivity;

/**
 * Holder for one EffectActivity reference. The field is final.
 */
public final class ActivityRef {
    public final EffectActivity activity;

    public ActivityRef(EffectActivity activity) {
        this.activity = activity;
    }
}
