/*
 * View model for the APK-files cleaning screen. launchAction runs the APK search task in
 * viewModelScope, and executeOptimization runs the shared file-clearing task on the chosen paths.
 * Both return the Job from the task's start, so cancelling viewModelScope when the model is
 * cleared also stops them. Task events reach the screen only through small adapter classes, which
 * unwrap each event and call the lambdas passed in.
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
import code.jobs.tasks.cleaner.find.FindApkFilesTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.view_model.ChainedProgressFunction
import kotlinx.coroutines.Job

class ClearApkFilesViewModel(
    private val findApkFilesTask: FindApkFilesTask,
    private val clearFilesTask: ClearFilesTask,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.CLEAR_APK_FILES, findApkFilesTask, processDoneOptimizationTask) {

    /**
     * Handed by reference to the APK search task each time launchAction runs.
     */
    val packages = ArrayList<String>()

    /**
     * The lambdas are wrapped rather than passed directly so the task receives listeners of its
     * own event types. finish is shared by two wrappers, and both use it to map raw task progress
     * into a status.
     */
    fun executeOptimization(
        paths: List<ProcessInfo>,
        progress: (OptimizationProcessStatus) -> Unit,
        done: () -> Unit,
        error: (OptimizationProcessStatus) -> Unit,
        finish: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job = clearFilesTask.start(
        viewModelScope,
        paths,
        ChainedProgressFunction(progress, 1, finish),
        ApkDoneCallback(done),
        ProgressStatusForwarder(error, finish)
    )

    /**
     * Failures reach progress through ApkProgressCallback, and found trash reaches trash
     * through ApkTrashCallback.
     */
    override fun launchAction(
        radarParameters: (Float) -> Unit,
        progress: (ActionResult) -> Unit,
        trash: (TrashType) -> Unit
    ): Job =
        findApkFilesTask.start(
            viewModelScope,
            packages,
            radarParameters,
            ApkProgressCallback(progress),
            ApkTrashCallback(trash)
        )

    override fun showMessage(appPackage: String) {
        // Not needed
    }

    override fun handleUninstallApp(appPackage: String?) {
        // Not needed
    }

    override fun getAdvancedType(): TrueAction.Companion.Type = TrueAction.Companion.Type.CLEAR_APK_FILES
}
