// Stand-in for the Kotlin runtime's intrinsics under another name; hands on to kotlin-stdlib.
package checks;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String stackTraceOf(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }
}
