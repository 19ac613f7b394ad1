// Stand-in for the ad SDK's adaptive banner sizes under another name.
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeUtil {

    public static AdSize adaptiveSize(Context context, int width) {
        return new AdSize(width);
    }

    public static AdSize anchoredAdaptiveSize(Context context, int width) {
        return new AdSize(width);
    }
}
