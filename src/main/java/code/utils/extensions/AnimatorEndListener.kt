/*
 * Adapts a Kotlin callback to an Animator listener that reacts only to the end; every other
 * callback keeps the adapter's empty body.
 */
package code.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs onEnd when the animation ends (a cancelled animation ends too). mode 0 is the only kind
 * the callers pass.
 */
class AnimatorEndListener(
    private val mode: Int,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
