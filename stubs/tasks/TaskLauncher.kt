// Stand-in for the coroutine builders async and launch under another name.
package tasks

import builders.launchTask
import builders.startTask
import kotlinx.coroutines.CoroutineScope
import scope.PendingJob
import kotlin.coroutines.CoroutineContext

object TaskLauncher {
    @JvmStatic
    fun startAsync(scope: CoroutineScope, task: Any) = PendingJob(startTask(scope, task))

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int) = launchTask(scope, context, block)
}
