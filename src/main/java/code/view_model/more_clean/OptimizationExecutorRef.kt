/*
 * Wraps either a CleanDownloadsViewModel or a TrashBinViewModel as one five-argument function that
 * returns a Job, so either screen's executeOptimization can go through the same function type.
 * Each public constructor fixes variant and fills only the matching receiver, leaving the other
 * one null.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import kotlinx.coroutines.Job

/**
 * Only the two secondary constructors below call this constructor, which keeps variant and the
 * non-null receiver in step.
 */
internal class OptimizationExecutorRef private constructor(
    private val variant: Int,
    private val downloads: CleanDownloadsViewModel?,
    private val trash: TrashBinViewModel?
) : (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job {
    constructor(receiver: CleanDownloadsViewModel) : this(0, receiver, null)
    constructor(receiver: TrashBinViewModel) : this(1, null, receiver)

    override fun invoke(
        p1: List<ProcessInfo>,
        p2: (OptimizationProcessStatus) -> Unit,
        p3: () -> Unit,
        p4: (OptimizationProcessStatus) -> Unit,
        p5: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job = when (variant) {
        // Variant 0 comes only from the downloads constructor, so downloads is non-null here;
        // every other value came from the trash constructor.
        0 -> downloads!!.executeOptimization(p1, p2, p3, p4, p5)
        else -> trash!!.executeOptimization(p1, p2, p3, p4, p5)
    }
}
