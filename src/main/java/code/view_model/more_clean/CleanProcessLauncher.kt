package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import kotlinx.coroutines.q0

/**
 * The item list is fixed when this is built. At launch, the callbacks go to runProcess with a
 * ProgressStatusApplier built from the status given then, so progress is applied to that status.
 */
class CleanProcessLauncher(
    private val items: List<ProcessInfo>,
    private val runProcess: (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> q0
) : (OptimizationProcessStatus, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit) -> q0 {
    override fun invoke(status: OptimizationProcessStatus, onProgress: (OptimizationProcessStatus) -> Unit, onError: () -> Unit, onComplete: (OptimizationProcessStatus) -> Unit): q0 = runProcess(items, onProgress, onError, onComplete, ProgressStatusApplier(status))
}
