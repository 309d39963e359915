package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import kotlinx.coroutines.Job

/**
 * Forwards all five arguments to executeOptimization on the held view model, unchanged and in
 * order, and returns its Job.
 */
internal class ExecuteOptimizationRef(private val receiver: CleanDownloadsViewModel) :
    (List<VirusItem>, (OptimizationProcessStatus) -> Unit, () -> Unit, (List<VirusItem>) -> Unit, (List<DetectedVirus>) -> Unit) -> Job {
    override fun invoke(
        p1: List<VirusItem>,
        p2: (OptimizationProcessStatus) -> Unit,
        p3: () -> Unit,
        p4: (List<VirusItem>) -> Unit,
        p5: (List<DetectedVirus>) -> Unit
    ): Job = receiver.executeOptimization(p1, p2, p3, p4, p5)
}
