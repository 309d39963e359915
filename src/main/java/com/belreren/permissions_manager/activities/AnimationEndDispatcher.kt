package com.belreren.permissions_manager.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.belreren.permissions_manager.common.fadeOut

/**
 * Single [AnimatorListenerAdapter] that dispatches [onAnimationEnd] based on [type]:
 *  - [TYPE_CLICK] : fades out the ripple of a [PipHintAccessibilityActivity] and posts the next step on the hand view.
 *  - any other    : hides the target view and runs the optional callback.
 */
internal class AnimationEndDispatcher(
    private val target: KeyEvent.Callback,
    private val payload: Any?,
    private val type: Int
) : AnimatorListenerAdapter() {
    companion object {
        private const val TYPE_CLICK = 0
    }

    override fun onAnimationEnd(animation: Animator) {
        // A wrong target or payload type throws ClassCastException here.
        when (type) {
            TYPE_CLICK -> {
                super.onAnimationEnd(animation)
                val act = target as PipHintAccessibilityActivity
                // Finishing at 400 ms lets the 350 ms ripple fade complete first.
                act.rippleSwitchView?.fadeOut(350)
                (payload as AppCompatImageView).postOnAnimationDelayed(
                    { act.finishAffinity() },
                    400
                )
            }

            else -> {
                super.onAnimationEnd(animation)
                (target as View).visibility = View.GONE
                @Suppress("UNCHECKED_CAST")
                (payload as (() -> Unit)?)
                    ?.invoke()
            }
        }
    }
}
