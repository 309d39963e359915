/*
 * Animates the circle action view in two phases, first to the start progress and then toward the
 * optional target, and then runs the completion callback.
 */
package code.ui.main_optimization._self

import code.ui.widget.CircleActionView
import code.utils.tools.animate

class HomeProgressAnimation(
    private val startProgress: Float,
    private val view: CircleActionView,
    private val duration: Long,
    private val targetProgress: Float?,
    private val onComplete: (() -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A start of zero resets the progress at once, without animating.
        if (startProgress == 0f) view.progress = 0f else
            animate(
                from = view.progress,
                to = startProgress,
                duration = duration,
                call = InitialProgressSetter(view)
            )
        targetProgress?.let {
            // The target is capped at 97, or at the start value if that is higher, and the phase
            // lasts 60 ms per point: a start of 40 with a target of 100 animates to 97 over 3420
            // ms.
            val target = minOf(targetProgress, maxOf(97f, startProgress))
            if (target > startProgress)
                animate(
                    from = view.progress,
                    to = target,
                    duration = ((target - startProgress) / 100f * 6 * 1000L).toLong(),
                    call = TargetProgressSetter(view)
                )
        }
        onComplete?.invoke()
    }
}
