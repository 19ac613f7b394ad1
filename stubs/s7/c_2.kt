// Stand-in for the coroutine builders async (b) and launch (m) under a shortened name.
package s7

import builders.launchTask
import builders.startTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object c_2 {
    @JvmStatic
    fun b(scope: CoroutineScope, task: Any) = i8.w_2(startTask(scope, task))

    @JvmStatic
    fun m(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int) = launchTask(scope, context, block)
}
