package app.norbedor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Runs on Main after a save failure and only awaits the report.
 */
class SaveSuspendLambda(
    private val deferred: Deferred<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // waits for the error task to finish; its result is not used
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
