// Stand-in for the coroutine library's Deferred<Boolean> under another name; delegates to kotlinx-coroutines.
package scope

import kotlinx.coroutines.Deferred as KDeferred

class PendingJob(deferred: KDeferred<Boolean>) : KDeferred<Boolean> by deferred
