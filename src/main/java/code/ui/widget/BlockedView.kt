/*
 * A plain View that paints a translucent default background unless XML gave one, and consumes
 * every touch it receives.
 */
package code.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R

/**
 * Cover laid over a block that is switched off: while visible it dims the block and takes every
 * touch, so nothing under it reacts.
 */
class BlockedView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        // The base constructor has already applied any XML background, so that one is kept.
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white_40))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
