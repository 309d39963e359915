package com.belreren.permissions_manager.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.AppCompatImageView
import com.belreren.permissions_manager.common.fadeOut

/**
 * [AnimatorListenerAdapter] that fades out the switch ripple of [activity] when the hand animation ends
 * and then runs [onEnd] on the hand [view] after a short delay.
 */
internal class HandAnimationEndListener(
    private val activity: PipHintAccessibilityRestartActivity,
    private val view: AppCompatImageView,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        activity.rippleSwitchView?.fadeOut(350)
        // The 400 ms delay outlasts the 350 ms fade, so onEnd runs after the ripple is gone.
        // Posting on the view keeps onEnd on the UI thread.
        view.postOnAnimationDelayed({ onEnd() }, 400)
    }
}
