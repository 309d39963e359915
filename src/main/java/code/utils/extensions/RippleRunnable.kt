/*
 * Fakes a touch ripple on a view for a set time and then reports back.
 */
package code.utils.extensions

import android.view.View

/**
 * Shows the view's pressed ripple for duration ms, then releases it and tells onFinished whether
 * the view was still attached.
 */
class RippleRunnable(
    private val view: View,
    private val duration: Long,
    private val onFinished: (Boolean) -> Unit,
) : Runnable {
    override fun run() {
        view.isPressed = true
        // The release waits duration ms on the view's animation timing. A false passed to
        // onFinished means the view was detached in the meantime.
        view.postOnAnimationDelayed({
            view.isPressed = false
            onFinished(view.isAttachedToWindow)
        }, duration)
    }
}
