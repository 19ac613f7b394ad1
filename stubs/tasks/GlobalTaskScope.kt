// Stand-in for the coroutine library's global scope under another name; delegates to kotlinx-coroutines.
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

@Suppress("OPT_IN_USAGE")
object GlobalTaskScope : CoroutineScope by GlobalScope
