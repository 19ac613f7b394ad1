// Stand-in for the ad SDK's banner view under a shortened name.
package r3;

import android.content.Context;

public final class h_2 extends j_2 {

    public h_2(Context context) {
        super(context);
    }
}
