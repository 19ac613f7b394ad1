// Stand-in for the coroutine library's dispatchers under another name; hands on to kotlinx-coroutines.
package k8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object n_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Main
}
