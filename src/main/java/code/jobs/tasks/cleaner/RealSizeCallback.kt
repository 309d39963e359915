/*
 * Adds each reported size to realCleanedSize and always notifies onUpdate with that same shared
 * object.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.ResultCallback

internal class RealSizeCallback(
    private val progress: OptimizationTaskProgress,
    private val onUpdate: ResultCallback
) : Function1<Long, Unit> {

    override fun invoke(realCleanedSize: Long) {
        progress.realCleanedSize += realCleanedSize
        onUpdate(progress)
    }
}
