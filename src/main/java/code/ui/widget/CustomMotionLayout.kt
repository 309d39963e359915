/*
 * A MotionLayout that passes every incoming touch to a MotionLayoutTouchListener built on it,
 * before normal dispatch. It exposes the scrolling parent and the move callback as plain fields.
 */
package code.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import code.utils.interfaces.ScrollController

/**
 * MotionLayout that holds its scrolling parent still while a finger is on it and reports moves,
 * through [MotionLayoutTouchListener].
 */
class CustomMotionLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {

    @JvmField
    var parentScrollingView: ScrollController? = null

    @JvmField
    var onMoveListener: (() -> Unit)? = null

    private val touchListener = MotionLayoutTouchListener(this)

    fun setParentScrollingView(view: ScrollController?) {
        parentScrollingView = view
    }

    /**
     * Sees every event, also those a child goes on to consume.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchListener.onTouch(this, ev)
        // The listener's result is ignored, and dispatch continues exactly as in MotionLayout.
        return super.dispatchTouchEvent(ev)
    }
}
