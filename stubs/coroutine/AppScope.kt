// Stand-in for the coroutine library's global scope under another name; delegates to kotlinx-coroutines.
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

@Suppress("OPT_IN_USAGE")
class AppScope private constructor() : CoroutineScope by GlobalScope {
    companion object {
        @JvmField
        val instance = AppScope()
    }
}
