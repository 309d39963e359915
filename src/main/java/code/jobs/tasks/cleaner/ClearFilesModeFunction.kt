/*
 * Turns a two-argument progress callback into one of two behaviours chosen by mode. Mode 0 casts
 * target to OptimizationTaskProgress, adds cleaned bytes and counts one more done item. Any other
 * mode casts target to a float holder and reports a scaled value.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import kotlin.jvm.internal.Ref

internal class ClearFilesModeFunction(
    private val target: Any,
    private val callback: (Any) -> Unit,
    private val mode: Int,
) : Function2<Boolean, Number, Unit> {

    override fun invoke(hasUpdate: Boolean, data: Number) {
        when (mode) {
            0 -> {
                val realCleanedSize = data.toLong()
                val progress = target as OptimizationTaskProgress
                progress.cleanedSize += realCleanedSize
                progress.doneCount++
                if (hasUpdate) {
                    callback(progress)
                }
            }

            else -> {
                val processedSize = data.toFloat()
                val startedSize = target as Ref.FloatRef

                if (hasUpdate) {
                    // Once flagged, the reported progress is scaled by a fixed factor
                    startedSize.element = 0.9F
                }

                // Example: with the holder at 0.9 and data 50, the callback receives 45.0. Until a
                // flagged call arrives, the factor is whatever value the caller put in the holder.
                val progressPercent = processedSize * startedSize.element
                callback(progressPercent)
            }
        }
    }
}
