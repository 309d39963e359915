package code.jobs.services.workers

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Overall worker progress mapper. Maps a fraction of a sub-step onto the range
 * between [from] and [to], but only forwards an update to the worker when the
 * rounded integer actually changes.
 *
 * [last] is shared with the caller and holds the most recently published value.
 */
class ProgressFromToBlock(
    private val to: Int,
    private val from: Int,
    private val last: Ref.IntRef,
    private val worker: ScannerHierarchyFilesWorker
) {
    suspend operator fun invoke(progress: Float) {
        // The constructor takes to before from. Example: from 20, to 60, progress 0.5 gives 40.
        val newProgress = ((to - from) * progress).roundToInt() + from
        // Equal rounded values are dropped, so tiny fraction changes publish once.
        if (newProgress != last.element) {
            last.element = newProgress
            worker.setProgress(newProgress)
        }
    }
}
