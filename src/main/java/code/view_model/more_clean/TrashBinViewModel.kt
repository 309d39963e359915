/*
 * View model for clearing the trash bin, built on `BaseCleanViewModel` with trash type
 * `TRASH_BIN`, and with the find task as its scan config. Scanning runs through `launchAction`:
 * the find task runs, failure errors go to `onError`, and the found `TrashType` goes to
 * `onComplete`. Clearing runs through `executeOptimization` on the chosen items, and
 * `TrashBinCleanAdapter` exposes it as a `runProcess` function.
 */
package code.view_model.more_clean

import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.TrashType
import code.data.TrueAction
import code.jobs.tasks._base.execute
import code.jobs.tasks.cleaner.ClearTrashBinTask
import code.jobs.tasks.cleaner.find.FindTrashBinFilesTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import kotlinx.coroutines.Job

class TrashBinViewModel internal constructor(
    private val findTrashBinFilesTask: FindTrashBinFilesTask,
    private val clearTrashBinTask: ClearTrashBinTask,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
) : BaseCleanViewModel(TrashType.Type.TRASH_BIN, findTrashBinFilesTask, processDoneOptimizationTask) {

    override fun launchAction(
        onProgress: TaskStartParam,
        onError: ProgressCallback,
        onComplete: CompletionCallback
    ): Job = findTrashBinFilesTask.execute(
        scope = viewModelScope,
        onResult = onProgress,
        onDone = TaskResultForwarder(onError),
        onTrashType = TrashTypeResultForwarder(onComplete)
    )

    /**
     * Failures reach `onError` without details. The final result is turned into a status by
     * `convert` and then passed to `onComplete`. Progress goes through a wrapper built from
     * `onProgress`, 2 and `convert`.
     */
    fun executeOptimization(
        items: List<ProcessInfo>,
        onProgress: (OptimizationProcessStatus) -> Unit,
        onError: () -> Unit,
        onComplete: (OptimizationProcessStatus) -> Unit,
        convert: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job = clearTrashBinTask.execute(
        scope = viewModelScope,
        compatParam = items,
        onResult = androidx.privacysandbox.ads.adservices.java.internal.b(onProgress, 2, convert),
        onDone = ErrorCallbackAdapter(onError),
        onTrashType = ProgressMappingCallback(onComplete, convert)
    )

    /**
     * Marks this screen's work as the trash bin clearing action type.
     */
    override fun getAdvancedType(): TrueAction.Companion.Type = TrueAction.Companion.Type.CLEAR_TRASH_BIN

    /**
     * Both message hooks are left empty, so nothing is shown to the user from here.
     */
    override fun showMessage(appPackage: String) {}

    override fun showErrorMessage(errorMessage: String) {}
}
