/*
 * Shows a press highlight: run() marks the view pressed, then after duration clears it on an
 * animation frame and passes the view to onFinished.
 */
package com.belreren.permissions_manager.common

import android.view.View

class RippleRunnable(
    private val view: View,
    private val duration: Long,
    private val onFinished: ((View) -> Unit)?
) : Runnable {
    override fun run() {
        view.isPressed = true
        view.postOnAnimationDelayed({
            view.isPressed = false
            onFinished?.invoke(view)
        }, duration)

    }
}
