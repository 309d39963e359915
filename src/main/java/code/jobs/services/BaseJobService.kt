package code.jobs.services

import kotlinx.coroutines.Dispatchers

abstract class BaseJobService(
    action: LockServiceAction
) : ScopedService(Dispatchers.Default, CoroutineScopeHolder(Dispatchers.Default)) {
    /**
     * The manager is built only when startForeground or stopForeground first reads it.
     */
    val foregroundManager = lazy(ForegroundManagerFactory(action, this))

    fun startForeground() {
        foregroundManager.value.startForeground()
    }
}
