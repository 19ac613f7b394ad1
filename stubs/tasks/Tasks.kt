// Stand-in for the coroutine builders async and launch, and the standard library's URL.readBytes, under another name.
package tasks

import builders.launchTask
import builders.startTask
import kotlinx.coroutines.CoroutineScope
import java.net.URL
import kotlin.coroutines.CoroutineContext

object Tasks {
    @JvmStatic
    fun createTask(scope: CoroutineScope, task: Any) = coroutines.ReportJob(startTask(scope, task))

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int) = launchTask(scope, context, block)

    @JvmStatic
    fun readUrl(url: URL): ByteArray = url.readBytes()
}
