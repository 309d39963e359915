/*
 * Wraps one process in a single-element list and passes it, with the given coroutine scope, to the
 * presenter's list-based force-stop routine.
 */
package code.ui.main_optimization._base.optimization_force_stop

import code.data.OptimizationProcessData
import code.data.ProcessInfo
import kotlinx.coroutines.CoroutineScope

class AddAppToIgnoredListUpdate(
    private val presenter: BaseForceStopOptimizationPresenter<*, OptimizationProcessData>,
    private val processInfo: ProcessInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = listOf(processInfo)
        presenter.forceStopProcesses(scope, list)
    }
}
