/*
 * View model for finding and removing unused apps. launchAction starts the unused-apps search in
 * viewModelScope and forwards its events through TaskResultSink and UnusedAppsTrashCallback.
 * Unlike the other cleaning models shown, it overrides getTypeWork to report UNINSTALL_APPS. It
 * answers an uninstall by removing that package from PreferenceStore.
 */
package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.ActionResult
import code.jobs.tasks.cleaner.UninstallAppsTask
import code.jobs.tasks.cleaner.find.FindUnusedAppsTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.utils.tools.PreferenceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClearUnusedAppsViewModel internal constructor(
    private val findUnusedAppsTask: FindUnusedAppsTask,
    internal val clearTask: UninstallAppsTask,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.UNUSED_APPS, findUnusedAppsTask, processDoneOptimizationTask) {
    private val workType = OptimizationProcessStatus.TypeWork.UNINSTALL_APPS

    override fun launchAction(
        radarParameters: (Float) -> Unit,
        progress: (ActionResult) -> Unit,
        trash: (TrashType) -> Unit
    ): Job = findUnusedAppsTask.start(
        viewModelScope,
        true,
        radarParameters,
        TaskResultSink(progress),
        UnusedAppsTrashCallback(trash)
    )

    override fun showMessage(appPackage: String) {
        // Not needed
    }

    override fun handleUninstallApp(appPackage: String?) {
        // A null package returns at once. Otherwise removal happens only if runIfPackageAllowed
        // runs the block, and it happens inside a launched coroutine, so it may finish after this
        // method returns.
        runIfPackageAllowed(appPackage ?: return) {
            viewModelScope.launch { PreferenceStore.removeApps(listOf(appPackage)) }
        }
    }

    override fun getAdvancedType(): TrueAction.Companion.Type = TrueAction.Companion.Type.CLEAR_UNUSED_APPS

    override fun getTypeWork(): OptimizationProcessStatus.TypeWork = workType
}
