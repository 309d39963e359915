package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.TaskError
import code.jobs.tasks.cleaner.ClearFilesTask
import code.jobs.tasks.cleaner.find.FindApkFilesTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.ui.dialogs.file_manager._base.ProgressMappingCallback
import kotlinx.coroutines.Job

/**
 * Finds APK files and deletes them through ClearFilesTask. Uninstall and message hooks do nothing
 * here.
 */
class ClearApkFilesViewModel(
    private val findApkFilesTask: FindApkFilesTask,
    private val clearFilesTask: ClearFilesTask,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.CLEAR_APK_FILES, findApkFilesTask, processDoneOptimizationTask) {

    /**
     * Handed to every search started by this instance. This class never clears or reads it itself.
     */
    private val data = ArrayList<String>()

    /**
     * finish is given to both the progress wrapper and the error forwarder, so it must map any
     * task progress to a status. The returned Job lets the caller cancel the deletion.
     */
    fun executeOptimization(
        paths: List<String>,
        progress: (OptimizationProcessStatus) -> Unit,
        done: () -> Unit,
        error: (OptimizationProcessStatus) -> Unit,
        finish: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job = clearFilesTask.start(
        viewModelScope,
        paths,
        ProgressMappingCallback(progress, 1, finish),
        ClearApkDoneCallback(done),
        ClearApkStatusForwarder(error, finish)
    )

    /**
     * Failures reach progress through FindApkProgressCallback, and found trash reaches trash
     * through FindApkTrashCallback.
     */
    override fun startSearch(
        radarParameters: (OptimizationTaskProgress) -> Unit,
        progress: (TaskError.Cause) -> Unit,
        trash: (TrashType) -> Unit
    ): Job =
        findApkFilesTask.start(
            viewModelScope,
            data,
            radarParameters,
            FindApkProgressCallback(progress),
            FindApkTrashCallback(trash)
        )

    override fun showMessage(appPackage: String) {
        // Not needed
    }

    override fun handleUninstallApp(appPackage: String?) {
        // Not needed
    }

    override fun getAdvancedType(): TrueAction.Companion.Type = TrueAction.Companion.Type.CLEAR_APK_FILES
}
