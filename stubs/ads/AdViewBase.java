// Stand-in for the ad SDK's banner view under another name.
package ads;

import android.content.Context;

public class AdViewBase extends BannerView {

    public AdViewBase(Context context) {
        super(context);
    }
}
