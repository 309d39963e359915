/*
 * Turns a trash type into a recommended acceleration sized by its process count.
 */
package code.utils.managers

import code.data.RecommendedAcceleration
import code.data.TrashType
import code.jobs.tasks.acceleration.AccelerationOptimizer

object RecommendedAccelerationMapper : (TrashType?) -> RecommendedAcceleration? {
    /**
     * A null type or list falls back to AccelerationOptimizer.count, but an empty list gives 0 and
     * so null, with no fallback.
     */
    override fun invoke(trashType: TrashType?) =
        (trashType?.processList?.size ?: AccelerationOptimizer.count)
            .takeIf { it > 0 }?.let { RecommendedAcceleration(it) }
}
