/*
 * Binds a fixed item list to a `runProcess` function, so the base view model can start the work
 * with only a status and three callbacks. On each call, the status is captured in a
 * `ProgressStatusApplier` that becomes the converter, and every task progress is applied to that
 * starting status.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import kotlinx.coroutines.Job

class CleanProcessLauncher(
    private val items: List<ProcessInfo>,
    private val runProcess: (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job
) : (OptimizationProcessStatus, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit) -> Job {
    override fun invoke(status: OptimizationProcessStatus, onProgress: (OptimizationProcessStatus) -> Unit, onError: () -> Unit, onComplete: (OptimizationProcessStatus) -> Unit): Job = runProcess(items, onProgress, onError, onComplete, ProgressStatusApplier(status))
}
