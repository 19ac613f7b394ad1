// Stand-in for the Kotlin runtime's intrinsics under another name; hands on to kotlin-stdlib.
package runtime;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String stackTraceText(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    public static void throwUninitializedProperty(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
