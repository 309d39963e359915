/*
 * Backs duplicate-file cleaning: launchAction scans for duplicates, and executeOptimization cleans
 * the items the caller chose. Both jobs run in viewModelScope and end when the ViewModel is
 * cleared. The base class is built with the duplicate-files trash type and the same finder
 * instance this view model holds, so both use one scanner.
 */
package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.result.ActionResult
import code.jobs.tasks.cleaner.CleanHelper
import code.jobs.tasks.cleaner.find.CleanerFileFinder
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import kotlinx.coroutines.Job

class CleanDuplicatesViewModel(
    private val findDuplicateFilesTask: CleanerFileFinder,
    private val clearFilesTask: CleanHelper,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.DUPLICATE_FILES, findDuplicateFilesTask, processDoneOptimizationTask) {

    override fun showMessage(appPackage: String) {

    }

    override fun showErrorMessage(message: String) {

    }

    /**
     * ClearResultMapper passes a failure's ActionResult to errorCallback. ClearTypeMapper passes
     * each success's TrashType to typeCallback. The scanner is started with false as its start
     * parameter.
     */
    override fun launchAction(
        progressCallback: (Float) -> Unit,
        errorCallback: (ActionResult) -> Unit,
        typeCallback: (TrashType) -> Unit
    ): Job = findDuplicateFilesTask.run(
        scope = viewModelScope,
        startParam = false,
        progressCallback = progressCallback,
        completionCallback = ClearResultMapper(errorCallback),
        resultCallback = ClearTypeMapper(typeCallback)
    )

    /**
     * ProgressHandler with kind 0 maps each OptimizationTaskProgress through progressMapper before
     * calling progressCallback. DoneCallback calls doneCallback when a failure arrives and ignores
     * its error.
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
        progressCallback = ProgressHandler(progressCallback, 0, progressMapper),
        completionCallback = DoneCallback(doneCallback),
        resultCallback = ProgressStatusMapper(resultCallback, progressMapper)
    )

    override fun getAdvancedType() = TrueAction.Companion.Type.CLEAR_DUPLICATES
}
