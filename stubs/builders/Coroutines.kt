// Stand-in for the coroutine builders async and launch under another name.
package builders

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object Coroutines {
    @JvmStatic
    fun async(scope: CoroutineScope, task: Any) = tasks.Deferred(startTask(scope, task))

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int) = launchTask(scope, context, block)
}
