// Shared body of the coroutine-builder stand-ins (async and launch under their other names): runs on kotlinx-coroutines.
package builders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The Java task classes finish their work in one call when given no continuation; a Kotlin
// suspend block is invoked as one.
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.runTask(task: Any): Any? = when (task) {
    is a8.p_2 -> task.c(this, null)
    is continuations.ContinuationBase, is lambda.SuspendLambdaBase -> (task as Function2<Any?, Any?, Any?>).invoke(this, null)
    else -> (task as suspend CoroutineScope.() -> Any?).invoke(this)
}

internal fun startTask(scope: CoroutineScope, task: Any): Deferred<Boolean> = scope.async { runTask(task) as Boolean }

internal fun launchTask(scope: CoroutineScope, context: CoroutineContext?, task: Any): Job =
    scope.launch(context ?: EmptyCoroutineContext) { runTask(task) }
