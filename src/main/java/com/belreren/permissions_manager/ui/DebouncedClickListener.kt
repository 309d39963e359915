/*
 * Runs the action only if at least 600 ms have passed since the last accepted click. For example,
 * clicks at 1000, 1400 and 1700 ms run it at 1000 and 1700.
 */
package com.belreren.permissions_manager.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val onClickAction: (() -> Unit)?
) : View.OnClickListener {

    private var lastClickTime = 0L
    private val debounceIntervalMs = 600L

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceIntervalMs) return

        lastClickTime = SystemClock.elapsedRealtime()
        onClickAction?.invoke()
    }
}
