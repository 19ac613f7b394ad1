// Stand-in for the Kotlin runtime's string concatenation under a shortened name; hands on to kotlin-stdlib.
package q;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {

    public static String a(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
