/*
 * Saves one ignored-list record through the presenter's repository, then asks the presenter to run
 * an update that force-stops the given process. Any throw from either step is caught and logged
 * with the process's package name.
 */
package code.ui.main_optimization._base.optimization_force_stop

import code.data.OptimizationProcessData
import code.data.ProcessInfo
import code.data.database.app.IgnoredListAppDB
import code.utils.tools.Tools
import kotlinx.coroutines.CoroutineScope

class AddAppToIgnoredListAction(
    private val presenter: BaseForceStopOptimizationPresenter<*, OptimizationProcessData>,
    private val ignoredListAppDB: IgnoredListAppDB,
    private val processInfo: ProcessInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.ignoredListRepository.insert(ignoredListAppDB)

            // This runs only after the insert has returned without throwing.
            presenter.runSuspend(
                AddAppToIgnoredListUpdate(presenter, processInfo)
            )
        } catch (throwable: Throwable) {
            Tools.logError(
                presenter.tag,
                "ERROR: addAppToIgnoreList(${processInfo.appPackage})",
                throwable,
            )
        }
    }
}
