/*
 * Animates a ProgressBar linearly from its current progress to the target value, truncating each
 * animated value to an Int.
 */
package code.ui.main_protection._self

import android.widget.ProgressBar
import code.utils.tools.ProgressAnimator

suspend fun setAnimatingScanningBtn(targetProgress: Float, bar: ProgressBar) {
    val from = bar.progress.toFloat()
    ProgressAnimator.animate(targetProgress, from,
        easing = ProgressAnimator.Easing.LINEAR
    ) { bar.progress = it.toInt() }
}
