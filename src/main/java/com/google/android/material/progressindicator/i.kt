/*
 * Animator listener that overrides only onAnimationEnd.
 */
package com.google.android.material.progressindicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Mode 3: runs the optional action b when the animation ends.
 */
class i(private val a: Int, private val b: Any?) : AnimatorListenerAdapter() {
    /**
     * b is cast to a nullable function: null skips the call, and a value of another type throws
     * ClassCastException when the animation ends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animation: Animator) {
        (b as (() -> Unit)?)?.invoke()
    }
}
