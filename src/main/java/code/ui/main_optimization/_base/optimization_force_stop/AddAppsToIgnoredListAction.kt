/*
 * Builds one ignored-list record per process, setting only its package name, and saves them with
 * one batch insert. It then asks the presenter to run the list-based force-stop update. Any throw
 * from either step is caught and logged with every process listed.
 */
package code.ui.main_optimization._base.optimization_force_stop

import code.data.OptimizationProcessData
import code.data.ProcessInfo
import code.data.database.app.IgnoredListAppDB
import code.utils.tools.Tools
import kotlinx.coroutines.CoroutineScope

class AddAppsToIgnoredListAction(
    private val presenter: BaseForceStopOptimizationPresenter<*, OptimizationProcessData>,
    private val processInfos: List<ProcessInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An empty input gives an empty list, and that list is still passed to the insert.
            val list =
                processInfos.map { IgnoredListAppDB().apply { packageName = it.appPackage } }

            presenter.ignoredListRepository.insert(list)

            presenter.runSuspend(
                AddAppsToIgnoredListUpdate(presenter, processInfos)
            )
        } catch (throwable: Throwable) {
            Tools.logError(
                presenter.tag,
                "ERROR: addAppsToIgnoredList(${processInfos.joinToString(", ")})",
                throwable,
            )
        }
    }
}
