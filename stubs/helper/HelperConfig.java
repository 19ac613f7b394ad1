// Stand-in for the image-loading library's helper configuration (compile-only).
package helper;

import android.content.Context;

public class HelperConfig {
    public Context context;
    public String name;
    public Object callback;
    public boolean enabled;
}
