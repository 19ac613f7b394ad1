package app.norbedor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Runs on Main after a save failure and only awaits the report.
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
