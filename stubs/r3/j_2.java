// Stand-in for the ad SDK's banner view under a shortened name: a loads a request.
package r3;

import android.content.Context;

public class j_2 extends ads.BannerView {

    public j_2(Context context) {
        super(context);
    }

    public final void a(f_2 request) {
    }
}
