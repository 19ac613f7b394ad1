// Stand-in for the coroutine library's Deferred<Boolean> under another name; delegates to kotlinx-coroutines.
package i8

import kotlinx.coroutines.Deferred as KDeferred

class w_2(deferred: KDeferred<Boolean>) : KDeferred<Boolean> by deferred
