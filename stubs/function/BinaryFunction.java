// Stand-in for the Kotlin runtime's two-argument function type under another name.
package function;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
