/*
 * The function type matches the `runProcess` parameter of `BaseCleanViewModel.launchCleanProcess`,
 * so trash bin clearing can be wrapped by `CleanProcessLauncher` like any other clean screen. It
 * holds only the view model reference. The Job it returns is whatever `clearTrashBinTask.execute`
 * returns.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import kotlinx.coroutines.Job

/**
 * Exposes TrashBinViewModel.executeOptimization as the runProcess function type; all five arguments
 * pass through unchanged and in order.
 */
class TrashBinCleanAdapter(
    private val viewModel: TrashBinViewModel
) : (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job {
    override fun invoke(items: List<ProcessInfo>, onProgress: (OptimizationProcessStatus) -> Unit, onError: () -> Unit, onComplete: (OptimizationProcessStatus) -> Unit, convert: (OptimizationTaskProgress) -> OptimizationProcessStatus): Job = viewModel.executeOptimization(items, onProgress, onError, onComplete, convert)
}
