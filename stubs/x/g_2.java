// Stand-in for the support library's file provider path strategy under a shortened name: a is the
// authority, b the named roots.
package x;

import java.io.File;
import java.util.HashMap;

public final class g_2 {

    public final String a;
    public final HashMap<String, File> b = new HashMap<>();

    public g_2(String authority) {
        this.a = authority;
    }

    // Whether the path lies in the root folder.
    public static boolean a(String path, String root) {
        return path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/");
    }
}
