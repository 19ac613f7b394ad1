// Stand-in for the coroutine builders async and launch under another name.
package launch

import builders.launchTask
import builders.startTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object TaskBuilders {
    @JvmStatic
    fun startAsync(scope: CoroutineScope, task: Any) = tasks.PendingValue(startTask(scope, task))

    @JvmStatic
    fun startLaunch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int) = launchTask(scope, context, block)
}
