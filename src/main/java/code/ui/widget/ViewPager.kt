/*
 * Both touch entry points delegate to the androidx pager and turn an IllegalArgumentException into
 * false, the same result as not handling the event.
 */
package code.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * Pager for zoomable images: a pinch on a zoomed page can leave the pager with pointer indices it
 * no longer tracks, which androidx ViewPager reports by throwing; such events are dropped.
 */
class ViewPager(context: Context, attrs: AttributeSet?) : androidx.viewpager.widget.ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Returning false leaves the event to the child page, such as the zoomed image,
            // instead of the pager.
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
