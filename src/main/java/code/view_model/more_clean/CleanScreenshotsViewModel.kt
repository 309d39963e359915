/*
 * Backs screenshot cleaning: launchAction runs the screenshot scanner, and executeOptimization
 * cleans the items handed in. Both run as jobs in viewModelScope that end when the ViewModel is
 * cleared. The base class gets the screenshots trash type and the same scanner instance.
 */
package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.result.ActionResult
import code.jobs.tasks.cleaner.CleanHelper
import code.jobs.tasks.cleaner.find.UninstallScanner
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import kotlinx.coroutines.Job

class CleanScreenshotsViewModel(
    private val findScreenshotsTask: UninstallScanner,
    private val clearFilesTask: CleanHelper,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.SCREENSHOTS, findScreenshotsTask, processDoneOptimizationTask) {

    override fun showMessage(appPackage: String) {

    }

    override fun showErrorMessage(message: String) {

    }

    /**
     * ScreenshotResultMapper forwards a failure's error to errorCallback, and ScreenshotTypeMapper
     * forwards each success's TrashType to typeCallback. Progress floats pass straight through.
     */
    override fun launchAction(
        progressCallback: (Float) -> Unit,
        errorCallback: (ActionResult) -> Unit,
        typeCallback: (TrashType) -> Unit
    ): Job = findScreenshotsTask.run(
        scope = viewModelScope,
        progressCallback = progressCallback,
        completionCallback = ScreenshotResultMapper(errorCallback),
        resultCallback = ScreenshotTypeMapper(typeCallback)
    )

    /**
     * ScreenshotProgressMapper turns each successful OptimizationTaskProgress into a status with
     * progressMapper and hands it to resultCallback. ScreenshotDoneCallback calls doneCallback
     * when a failure arrives and ignores its error.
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
        progressCallback = androidx.privacysandbox.ads.adservices.java.internal.b(progressCallback, 2, progressMapper),
        completionCallback = ScreenshotDoneCallback(doneCallback),
        resultCallback = ScreenshotProgressMapper(resultCallback, progressMapper)
    )

    override fun getAdvancedType() = TrueAction.Companion.Type.CLEAR_SCREENSHOTS
}
