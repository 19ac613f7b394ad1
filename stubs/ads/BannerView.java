// Stand-in for the ad SDK's banner view (plain: no network, nothing shown).
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
    }

    public final void setAdSize(Object adSize) {
    }

    public final void loadAd(Object request) {
    }
}
