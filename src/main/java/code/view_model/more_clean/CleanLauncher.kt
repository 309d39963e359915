/*
 * Runs `ClearUnusedAppsViewModel.clearTask` under the view model's scope, exposed as the
 * `runProcess` function type. The registry given at construction is paired with the items to form
 * the task's `compatParam`. Failures call `onError` and drop the failure details. The
 * `onTrashType` result is mapped through `convert` before it reaches `onComplete`.
 */
package code.view_model.more_clean

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.viewModelScope
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.jobs.tasks._base.execute
import code.view_model.ChainedProgressFunction
import kotlinx.coroutines.Job

class CleanLauncher(
    private val viewModel: ClearUnusedAppsViewModel,
    registry: ActivityResultRegistry
) : (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job {
    private val resultLauncher: ActivityResultRegistry = registry

    /**
     * Progress results go through a `ChainedProgressFunction` built from `onProgress`, 1 and
     * `convert`.
     */
    override fun invoke(items: List<ProcessInfo>, onProgress: (OptimizationProcessStatus) -> Unit, onError: () -> Unit, onComplete: (OptimizationProcessStatus) -> Unit, convert: (OptimizationTaskProgress) -> OptimizationProcessStatus): Job = viewModel.clearTask.execute(
        scope = viewModel.viewModelScope,
        compatParam = resultLauncher to items,
        onResult = ChainedProgressFunction(onProgress, 1, convert),
        onDone = ErrorCallbackInvoker(onError),
        onTrashType = ProgressMappingForwarder(onComplete, convert)
    )
}
