/*
 * Animates a float in suspend code by stepping it every 16 ms with an easing curve and handing
 * each value to a listener on the main thread. The top-level animate gives a shorter call that
 * takes from before to, and formatTime formats a time of day.
 */
package code.utils.tools

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Moves a value from startValue to endValue over duration ms, one frame at a time, handing each
 * value to the listener on the main thread. Returns when the last value is handed on.
 */
object ProgressAnimator {

    private const val FRAME_MILLIS = 16L

    enum class Easing(val interpolator: (Float) -> Float) {
        EASE_OUT(EaseOutCubic),
        LINEAR({ it }),
    }

    suspend fun animate(
        endValue: Float,
        startValue: Float,
        duration: Long,
        startDelay: Long?,
        updateListener: (Float) -> Unit,
    ) = animate(endValue, startValue, duration, startDelay, Easing.EASE_OUT, updateListener)

    suspend fun animate(
        endValue: Float,
        startValue: Float,
        duration: Long = 1000L,
        startDelay: Long? = null,
        easing: Easing = Easing.EASE_OUT,
        updateListener: (Float) -> Unit,
    ) {
        startDelay?.takeIf { it > 0 }?.let { delay(it) }
        // Example: 1000 ms gives 62 steps. Anything under 16 ms still gives one step, straight to
        // the last fraction.
        val steps = (duration / FRAME_MILLIS).coerceAtLeast(1L)
        val range = endValue - startValue
        for (step in 1..steps) {
            // step starts at 1, so the start value itself is never emitted, and the last step uses
            // fraction 1.
            val value = startValue + range * easing.interpolator(step.toFloat() / steps)
            withContext(Dispatchers.Main, AnimationInterpolateOne(updateListener, value))
            // There is no delay after the last step, so the call returns right after the last
            // value is handed on.
            if (step < steps) delay(FRAME_MILLIS)
        }
    }
}

/** ProgressAnimator.animate under the names the home screen uses: from the first value to the last. */
suspend fun animate(from: Float, to: Float, duration: Long = 1000L, call: (Float) -> Unit) =
    ProgressAnimator.animate(to, from, duration, null, call)

/** The time of day of a timestamp, as the schedule logs show it. */
fun formatTime(time: Long): String = DateTools.formatDateWithSkeleton(time, "HH:mm")
