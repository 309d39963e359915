package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import kotlinx.coroutines.Job

/**
 * Variant 0 holds only downloads and variant 1 only trash. The two public constructors keep this
 * pairing, which is why the non-null asserts in invoke cannot fail.
 */
internal class OptimizationExecutorRef private constructor(
    private val variant: Int,
    private val downloads: CleanDownloadsViewModel?,
    private val trash: TrashBinViewModel?
) : (List<VirusItem>, (OptimizationProcessStatus) -> Unit, () -> Unit, (List<VirusItem>) -> Unit, (List<DetectedVirus>) -> Unit) -> Job {
    constructor(receiver: CleanDownloadsViewModel) : this(0, receiver, null)
    constructor(receiver: TrashBinViewModel) : this(1, null, receiver)

    override fun invoke(
        p1: List<VirusItem>,
        p2: (OptimizationProcessStatus) -> Unit,
        p3: () -> Unit,
        p4: (List<VirusItem>) -> Unit,
        p5: (List<DetectedVirus>) -> Unit
    ): Job = when (variant) {
        0 -> downloads!!.executeOptimization(p1, p2, p3, p4, p5)
        else -> trash!!.executeOptimization(p1, p2, p3, p4, p5)
    }
}
