// Stand-in for the coroutine library's dispatchers under another name; hands on to kotlinx-coroutines.
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object MainDispatcher {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.Main
}
