/*
 * Defers a blur until the view has a real size. It is registered as a global layout listener and
 * does the work on the first layout where both measured sides are positive.
 */
package code.utils.extensions

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Waits for the first layout of a view whose size was still unknown, then blurs its image once.
 * The sizes it was given are those seen before the layout (0 or less).
 */
class BlurLayoutListener(
    private val width: Int,
    private val view: ImageView,
    private val height: Int,
    @ColorInt private val fadeColor: Int,
    private val blurRadius: Int,
    @Px private val startDistancePx: Float,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A layout that still measures zero keeps the listener registered for the next pass.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        // It removes itself before blurring so the blur runs once, even though later layouts keep
        // firing.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.setBlurredImage(fadeColor, blurRadius, startDistancePx)
    }
}
