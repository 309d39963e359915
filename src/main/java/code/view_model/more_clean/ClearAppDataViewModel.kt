/*
 * View model for clearing app data. launchAction starts the app-data search task with a true flag,
 * and executeOptimization starts the shared file-clearing task on the selected paths, both in
 * viewModelScope. Search failures and found trash reach the caller's lambdas through
 * AppDataProgressCallback and AppDataTrashCallback. During clearing, finalChild is given to both
 * ChainedCallback and ProgressStatusForwarder, so each maps progress with the same function.
 */
package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.ActionResult
import code.jobs.tasks.cleaner.ClearFilesTask
import code.jobs.tasks.cleaner.find.FindAppDataTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.ui.main_optimization._self.ChainedCallback
import kotlinx.coroutines.Job

class ClearAppDataViewModel(
    private val findAppDataTask: FindAppDataTask,
    private val clearFilesTask: ClearFilesTask,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.APP_DATA, findAppDataTask, processDoneOptimizationTask) {

    /**
     * The child names say only their position. firstChild goes into ChainedCallback, secondChild
     * runs on a failure event, and thirdChild receives each success result after finalChild maps
     * it.
     */
    fun executeOptimization(
        paths: List<ProcessInfo>,
        firstChild: (OptimizationProcessStatus) -> Unit,
        secondChild: () -> Unit,
        thirdChild: (OptimizationProcessStatus) -> Unit,
        finalChild: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job {
        return clearFilesTask
            .start(
                viewModelScope,
                paths,
                ChainedCallback(firstChild, 1, finalChild),
                AppDataDoneCallback(secondChild),
                ProgressStatusForwarder(thirdChild, finalChild)
            )
    }

    override fun launchAction(
        radarParameters: (Float) -> Unit,
        progress: (ActionResult) -> Unit,
        trash: (TrashType) -> Unit
    ): Job {
        return findAppDataTask
            .start(
                viewModelScope,
                true,
                radarParameters,
                AppDataProgressCallback(progress),
                AppDataTrashCallback(trash)
            )
    }

    override fun showMessage(appPackage: String) {
        // Not needed
    }

    override fun handleUninstallApp(appPackage: String?) {
        // Not needed
    }

    override fun getAdvancedType(): TrueAction.Companion.Type = TrueAction.Companion.Type.CLEAR_APP_DATA
}
