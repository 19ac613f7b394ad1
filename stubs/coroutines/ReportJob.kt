// Stand-in for the coroutine library's Deferred<Boolean> under another name; delegates to kotlinx-coroutines.
package coroutines

import kotlinx.coroutines.Deferred as KDeferred

class ReportJob(deferred: KDeferred<Boolean>) : KDeferred<Boolean> by deferred
