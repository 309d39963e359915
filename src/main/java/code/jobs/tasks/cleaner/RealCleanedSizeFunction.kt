/*
 * Adds the reported size to realCleanedSize on every call. The progress goes to onUpdate only when
 * the flag is true, so unflagged amounts build up silently.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.ResultCallback

internal class RealCleanedSizeFunction(
    private val progress: OptimizationTaskProgress,
    private val onUpdate: ResultCallback
) : Function2<Boolean, Long, Unit> {

    override fun invoke(hasUpdated: Boolean, realCleanedSize: Long) {
        progress.realCleanedSize += realCleanedSize
        if (hasUpdated) {
            onUpdate(progress)
        }
    }
}
