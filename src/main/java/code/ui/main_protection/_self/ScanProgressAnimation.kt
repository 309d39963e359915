/*
 * Moves the status view's progress bar in up to two ProgressAnimator steps, then calls onComplete.
 * The second step runs only when a target is given and lies beyond startProgress. That step stops
 * at 97% at most.
 */
package code.ui.main_protection._self

import code.ui.widget.protection.AntivirusStatusView
import code.utils.tools.ProgressAnimator

class ScanProgressAnimation(
    private val view: AntivirusStatusView,
    private val startProgress: Float,
    private val durationMillis: Long,
    private val targetProgress: Float?,
    private val onComplete: (() -> Unit)?,
    private val fragment: ProtectionFragment,
) {
    suspend fun run() {
        val currentProgress = view.progress
        // The view's current progress is read before the call and passed as the second argument.
        ProgressAnimator.animate(
            startProgress,
            currentProgress,
            durationMillis,
            null,
            ProgressSetter(fragment, view)
        )

        targetProgress?.let { target ->
            // Moves on toward the target, but not past 97% unless the first step already went further
            val nextValue = minOf(target, maxOf(97f, startProgress))
            // Example: start 50, target 100 gives nextValue min(100, max(97, 50)) = 97, and
            // (47/100)*6000 = 2820 ms. With start 98, nextValue is 98, so this step is skipped.
            if (nextValue > startProgress) {
                val finalProgress = view.progress
                // 6 seconds for the full 0..100 range
                val finalDuration = (((nextValue - startProgress) / 100f) * 6 * 1000).toLong()

                ProgressAnimator.animate(
                    nextValue,
                    finalProgress,
                    finalDuration,
                    null,
                    FinalProgressSetter(fragment, view)
                )
            }
        }

        // Runs after both animate calls return, or after the first one alone if the second step is
        // skipped.
        onComplete?.invoke()
    }
}
