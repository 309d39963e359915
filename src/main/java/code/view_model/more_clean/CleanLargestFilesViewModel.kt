/*
 * Backs cleaning of the largest files: launchAction scans for large files, and executeOptimization
 * cleans the chosen items. Both run as jobs in viewModelScope that end when the ViewModel is
 * cleared. The base class gets the largest-files trash type and the same scanner instance this
 * view model holds.
 */
package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.result.ActionResult
import code.jobs.tasks.cleaner.CleanHelper
import code.jobs.tasks.cleaner.find.CleanerFileScanner
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.view_model.ChainedProgressFunction
import kotlinx.coroutines.Job

class CleanLargestFilesViewModel(
    private val findLargestFilesTask: CleanerFileScanner,
    private val clearFilesTask: CleanHelper,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.LARGEST_FILES, findLargestFilesTask, processDoneOptimizationTask) {

    override fun showMessage(appPackage: String) {

    }

    override fun showErrorMessage(message: String) {

    }

    /**
     * ClearAllAdapter passes a failure's error on to errorCallback. ClearTypeAdapter passes each
     * successful result's TrashType to typeCallback. Progress floats pass through unchanged.
     */
    override fun launchAction(
        progressCallback: (Float) -> Unit,
        errorCallback: (ActionResult) -> Unit,
        typeCallback: (TrashType) -> Unit
    ): Job = findLargestFilesTask.run(
        scope = viewModelScope,
        progressCallback = progressCallback,
        completionCallback = ClearAllAdapter(errorCallback),
        resultCallback = ClearTypeAdapter(typeCallback)
    )

    /**
     * ProgressStatusAdapter maps each successful OptimizationTaskProgress with progressMapper
     * before resultCallback sees it. DoneAdapter calls doneCallback on a failure without reading
     * the error.
     */
    fun executeOptimization(
        items: List<*>,
        progressCallback: (OptimizationProcessStatus) -> Unit,
        doneCallback: () -> Unit,
        resultCallback: (OptimizationProcessStatus) -> Unit,
        progressMapper: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job = clearFilesTask.run(
        scope = viewModelScope,
        startParam = items,
        progressCallback = ChainedProgressFunction(progressCallback, 1, progressMapper),
        completionCallback = DoneAdapter(doneCallback),
        resultCallback = ProgressStatusAdapter(resultCallback, progressMapper)
    )

    override fun getAdvancedType() = TrueAction.Companion.Type.CLEAR_LARGEST_FILES
}
