// Stand-in for the Kotlin runtime's intrinsics under another name; hands on to kotlin-stdlib.
package util;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String stackTraceString(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    public static String stackTraceToString(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
