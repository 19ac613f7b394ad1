/*
 * Second step of every background report: callers start ErrorReportTask with async, then launch
 * this. Its invoke suspends until that Deferred finishes and rethrows inside this coroutine if the
 * task failed.
 */
package app.norbedor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Runs on Main after a background report (an error report or the view count) and only awaits it.
 */
class ReportAwaiter(
    private val deferred: Deferred<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // The form the Java callers use; the continuation is not needed.
    constructor(deferred: Deferred<Boolean>, continuation: Any?) : this(deferred)

    // waits for the error task to finish; its result is not used
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
