/*
 * View and Context helpers for simple UI effects. fadeOut and fadeIn animate alpha after a
 * one-second start delay. fadeIn first resets the view to transparent and visible so the fade
 * always starts from zero. showRipple schedules a RippleRunnable, and sdCardPath delegates to
 * SdCardPathResolver.
 */
package com.belreren.permissions_manager.common

import android.content.Context
import android.view.View
import com.google.android.material.progressindicator.i
import com.belreren.permissions_manager.activities.AnimationEndDispatcher
import com.belreren.permissions_manager.tools.SdCardPathResolver

fun View.fadeOut(duration: Long) {
    animate()
        .alpha(0f)
        .setStartDelay(1000)
        .setDuration(duration)
        .setListener(AnimationEndDispatcher(this, null, 1))
}

fun View.fadeIn(onEndAction: (() -> Unit)?) {
    alpha = 0f // Start invisible
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setStartDelay(1000)
        .setDuration(300)
        .setListener(i(3, onEndAction))
}

fun Context.sdCardPath(): String {
    return SdCardPathResolver.resolveSdCardPath(this)
}

fun View.showRipple(delay: Long) {
    // The view stays pressed for 400 ms, starting about delay ms from now on an animation frame.
    postOnAnimationDelayed(
        RippleRunnable(this, duration = 400, onFinished = null),
        delay
    )
}
