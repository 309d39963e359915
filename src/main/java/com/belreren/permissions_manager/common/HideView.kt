/*
 * Adds a View extension that animates alpha to zero through the view's animator, leaving the end
 * to AnimationEndDispatcher.
 */
package com.belreren.permissions_manager.common

import android.view.View
import com.belreren.permissions_manager.activities.AnimationEndDispatcher

/**
 * Fades the view out over duration ms, then hides it (GONE).
 */
fun View.hideView(duration: Long) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(AnimationEndDispatcher(this, null, 1))
}
