// Stand-in for the ad SDK's banner view under another name.
package ads;

import android.content.Context;

public final class AdViewFactory extends AdViewBase {

    public AdViewFactory(Context context) {
        super(context);
    }
}
