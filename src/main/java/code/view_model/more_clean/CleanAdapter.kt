/*
 * Adapts `ClearApkFilesViewModel.executeOptimization` to the five-argument `runProcess` function
 * type that `BaseCleanViewModel.launchCleanProcess` expects. Each argument passes through
 * unchanged and in order, and the Job returned is the view model's own.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import kotlinx.coroutines.Job

class CleanAdapter(
    private val viewModel: ClearApkFilesViewModel
) : (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job {
    override fun invoke(items: List<ProcessInfo>, onProgress: (OptimizationProcessStatus) -> Unit, onError: () -> Unit, onComplete: (OptimizationProcessStatus) -> Unit, convert: (OptimizationTaskProgress) -> OptimizationProcessStatus): Job = viewModel.executeOptimization(items, onProgress, onError, onComplete, convert)
}
