// Stand-in for the Kotlin runtime's two-argument function type under another name.
package functions;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
