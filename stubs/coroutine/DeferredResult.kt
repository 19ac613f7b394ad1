// Stand-in for the coroutine library's Deferred<Boolean> under another name; delegates to kotlinx-coroutines.
package coroutine

import kotlinx.coroutines.Deferred as KDeferred

class DeferredResult(deferred: KDeferred<Boolean>) : KDeferred<Boolean> by deferred
