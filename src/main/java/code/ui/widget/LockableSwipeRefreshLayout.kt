/*
 * Gates SwipeRefreshLayout's touch interception behind a lock flag that only setScrollingEnabled
 * changes.
 */
package code.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import code.utils.interfaces.ScrollController

/**
 * Swipe-to-refresh that a child gesture can lock: while a nested view (the home carousel) turns
 * scrolling off, the pull gesture is not taken from it.
 */
class LockableSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs),
    ScrollController {

    var locked: Boolean = false
        private set

    override fun setScrollingEnabled(enabled: Boolean) {
        locked = !enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While locked, super is not called at all, so events reach the children untouched.
        return !locked && super.onInterceptTouchEvent(ev)
    }
}
