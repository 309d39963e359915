/*
 * Base service that delegates scope access to a ScopeOwner and destroys that owner before the
 * service's own teardown.
 */
package code.jobs.services

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class ScopedService(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val cs: ScopeOwner = CoroutineScopeHolder(dispatcher)
) : BaseService(), ScopeOwner by cs {
    override fun onDestroy() {
        cs.onDestroy()
        super.onDestroy()
    }
}
