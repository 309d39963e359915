/*
 * Adapts a CleanDownloadsViewModel into a plain five-argument function that returns a Job, so that
 * its executeOptimization can be passed wherever that function type is expected.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import kotlinx.coroutines.Job

internal class ExecuteOptimizationRef(private val receiver: CleanDownloadsViewModel) :
    (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job {
    /**
     * Forwards all five arguments unchanged and in their order, and returns the view model's Job
     * as it is.
     */
    override fun invoke(
        p1: List<ProcessInfo>,
        p2: (OptimizationProcessStatus) -> Unit,
        p3: () -> Unit,
        p4: (OptimizationProcessStatus) -> Unit,
        p5: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job = receiver.executeOptimization(p1, p2, p3, p4, p5)
}
