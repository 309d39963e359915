/*
 * Drops clicks that follow too closely after an accepted one.
 */
package code.utils.extensions

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when at least interval ms have gone by since the last one passed on.
 */
class SingleClickListener(
    private val interval: Long,
    private val onSingleClick: () -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // A zero time means no click yet, so the first click always passes. With interval 500,
        // clicks at 1000, 1300 and 1600 ms: the one at 1300 is dropped and the one at 1600 passes.
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onSingleClick()
    }
}
