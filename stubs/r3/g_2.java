// Stand-in for the ad SDK's adaptive banner size under a shortened name.
package r3;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class g_2 {

    public static AdSize a(Context context, int width) {
        return new AdSize(width);
    }
}
