// Stand-in for the coroutine library's global scope under another name; hands on to kotlinx-coroutines.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

@Suppress("OPT_IN_USAGE")
object CoroutineScopes {
    @JvmField
    val scope: CoroutineScope = GlobalScope
}
