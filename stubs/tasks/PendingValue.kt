// Stand-in for the coroutine library's Deferred<Boolean> under another name; delegates to kotlinx-coroutines.
package tasks

import kotlinx.coroutines.Deferred as KDeferred

class PendingValue(deferred: KDeferred<Boolean>) : KDeferred<Boolean> by deferred
