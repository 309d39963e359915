/*
 * Holds one coroutine scope on the given dispatcher, whose job onDestroy cancels.
 */
package code.jobs.services

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeHolder(dispatcher: CoroutineDispatcher) : ScopeOwner {
    /**
     * A supervisor job, so one failing child leaves the others running.
     */
    val job = SupervisorJob()

    private val coroutineScope: CoroutineScope = CoroutineScope(dispatcher + job)

    override fun getScope(): CoroutineScope = coroutineScope

    override fun onDestroy() {
        job.cancel()
    }
}
