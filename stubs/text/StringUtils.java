// Stand-in for the Kotlin runtime's string functions under another name; hands on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
