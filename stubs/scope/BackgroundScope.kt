// Stand-in for the coroutine library's global scope under another name; delegates to kotlinx-coroutines.
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

@Suppress("OPT_IN_USAGE")
object BackgroundScope : CoroutineScope by GlobalScope
