// Stand-in for the coroutine builders (async, launch, CoroutineScope) under another name.
package builders

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object CoroutineBuilders {
    @JvmStatic
    fun async(scope: CoroutineScope, task: Any) = coroutine.DeferredResult(startTask(scope, task))

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int) = launchTask(scope, context, block)

    @JvmStatic
    fun createScope(context: CoroutineContext) = CoroutineScope(context)
}
