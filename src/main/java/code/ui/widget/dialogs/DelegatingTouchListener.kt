/*
 * Turns touch events into star ratings for a RatingView, or into tap timing for a Material
 * text-field helper named j. For kind 0, the touch x divided by target.starWidth and rounded up
 * gives a star count. Down and move preview that count through showRating, up commits it to
 * rating, and cancel or outside restores the committed rating. For any other kind, only ACTION_UP
 * does work: it checks the time since target.o against a 300 ms window, updates m around a call to
 * u, then stamps o again.
 */
package code.ui.widget.dialogs

import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.j
import kotlin.math.ceil

/**
 * Touch handling for a [RatingView] (kind 0) or for a Material text field delegate (any other kind).
 */
class DelegatingTouchListener(
    private val kind: Int,
    private val target: Any
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return when (kind) {
            0 -> {
                target as RatingView
                return when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        target.setPressedState(true)

                        // Example: x = 130 and starWidth = 50 give 2.6, which rounds up to 3
                        // stars; a touch at x = 0 gives 0.
                        val rating = ceil(event!!.x / target.starWidth).toInt()
                        // The view is redrawn only when the computed count differs from what is
                        // already shown.
                        if (rating != target.displayedRating) target.showRating(rating)
                        target.TAG


                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        val rating1 = ceil((event!!.x / target.starWidth)).toInt()
                        // Only the upper end is capped: with starWidth 50, x = 260 gives 6, which
                        // is stored as 5.
                        target.rating = if (rating1 < 5) rating1 else 5

                        target.setPressedState(false)
                        target.showRating(rating1)
                        // The click is performed after the rating is stored, so click listeners
                        // read the new value.
                        v.performClick()

                        true


                    }
                    MotionEvent.ACTION_MOVE -> {
                        val rating5 = ceil(event!!.x / target.starWidth).toInt()
                        if (rating5 != target.displayedRating)
                            target.showRating(rating5)
                        false


                    }
                    MotionEvent.ACTION_CANCEL -> {

                        target.setPressedState(false)
                        // Drops the preview and shows the last committed rating again.
                        target.showRating(target.rating)
                        true


                    }
                    MotionEvent.ACTION_OUTSIDE -> {

                        target.setPressedState(false)
                        target.showRating(target.rating)
                        true


                    }
                    else -> false
                }
            }
            else -> {
                target as j
                // The event is assumed to be non-null on this path.
                return when (event!!.action) {
                    MotionEvent.ACTION_UP -> {
                        val time = System.currentTimeMillis() - target.o
                        if (time !in 0L..300L) {
                            target.m = false
                        }
                        target.u()
                        target.m = true
                        target.o = System.currentTimeMillis()
                        false
                    }
                    else -> {
                        false
                    }
                }

            }
        }

    }
}
