// Stand-in for the image-loading library's default helper (compile-only).
package helperimpl;

import android.content.Context;

public class DefaultHelper implements helper.Helper {
    public DefaultHelper(Context context, String name, Object callback, boolean enabled) {
    }
}
