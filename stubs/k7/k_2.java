// Stand-in for the Kotlin runtime's intrinsics under a shortened name; hands on to kotlin-stdlib.
package k7;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class k_2 {

    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void m(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void A0(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static String y0(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    public static void z0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
