/*
 * Adds each reported byte count to cleanedSize and adds one to doneCount. It then always pushes
 * the same mutable progress object to onUpdate.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.ResultCallback

internal class ProgressCountingCallback(
    private val progress: OptimizationTaskProgress,
    private val onUpdate: ResultCallback
) : Function1<Long, Unit> {

    override fun invoke(realCleanedSize: Long) {
        progress.cleanedSize += realCleanedSize
        progress.doneCount++
        onUpdate(progress)
    }
}
