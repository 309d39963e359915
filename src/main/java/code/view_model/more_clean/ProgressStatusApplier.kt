/*
 * Converts each task progress into a process status by applying it to the status captured at
 * construction.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress

class ProgressStatusApplier(
    private val status: OptimizationProcessStatus
) : (OptimizationTaskProgress) -> OptimizationProcessStatus {
    override fun invoke(progress: OptimizationTaskProgress): OptimizationProcessStatus =
        progress.applyTo(status)
}
