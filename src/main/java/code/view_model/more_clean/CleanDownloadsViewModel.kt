/*
 * Backs downloads cleaning in two phases: launchAction runs the downloads scanner and reports its
 * progress, failures and found trash types, then executeOptimization runs the shared cleaning task
 * on the items the caller passes in. Both phases launch in viewModelScope, so the returned Job is
 * cancelled when the ViewModel is cleared. The base class receives the downloads trash type, the
 * same scanner instance and the done-processing task.
 */
package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.result.ActionResult
import code.jobs.tasks.cleaner.CleanHelper
import code.jobs.tasks.cleaner.find.MoreCleanScanner
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import kotlinx.coroutines.Job

class CleanDownloadsViewModel(
    private val findDownloadsTask: MoreCleanScanner,
    private val clearFilesTask: CleanHelper,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.DOWNLOADS, findDownloadsTask, processDoneOptimizationTask) {

    override fun showMessage(appPackage: String) {

    }

    override fun showErrorMessage(message: String) {

    }

    /**
     * Progress floats go straight to the scanner, while errorCallback and typeCallback are first
     * wrapped in callback objects.
     */
    override fun launchAction(
        progressCallback: (Float) -> Unit,
        errorCallback: (ActionResult) -> Unit,
        typeCallback: (TrashType) -> Unit
    ): Job = findDownloadsTask.run(
        scope = viewModelScope,
        progressCallback = progressCallback,
        completionCallback = ApkProgressCallback(errorCallback),
        resultCallback = ApkTrashCallback(typeCallback)
    )

    /**
     * The untyped items list is handed as-is to the cleaning task as its start parameter.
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
        progressCallback = GenericCallback(progressCallback, 0, progressMapper),
        completionCallback = ApkDoneCallback(doneCallback),
        resultCallback = ProcessStatusMapper(resultCallback, progressMapper)
    )

    override fun getAdvancedType() = TrueAction.Companion.Type.CLEAR_DOWNLOADS
}
