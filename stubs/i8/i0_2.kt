// Stand-in for the coroutine library's global scope under another name; delegates to kotlinx-coroutines.
package i8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

@Suppress("OPT_IN_USAGE")
class i0_2 private constructor() : CoroutineScope by GlobalScope {
    companion object {
        @JvmField
        val y = i0_2()
    }
}
