/*
 * Passes the whole process list unchanged, with the caller's coroutine scope, to the presenter's
 * force-stop routine; it is the batch form of the single-process update.
 */
package code.ui.main_optimization._base.optimization_force_stop

import code.data.OptimizationProcessData
import code.data.ProcessInfo
import kotlinx.coroutines.CoroutineScope

class AddAppsToIgnoredListUpdate(
    private val presenter: BaseForceStopOptimizationPresenter<*, OptimizationProcessData>,
    private val processInfos: List<ProcessInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.forceStopProcesses(scope, processInfos)
    }
}
