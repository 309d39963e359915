/*
 * Copies a CapStyle's paintCap onto a Paint as a two-argument function, shared through the single
 * instance field.
 */
package code.ui.widget.progress

import android.graphics.Paint

class StrokeCapSetter private constructor() : Function2<CircularLoadingIndicatorView.CapStyle, Paint, Unit> {
    override fun invoke(cap: CircularLoadingIndicatorView.CapStyle, paint: Paint) {
        paint.setStrokeCap(cap.paintCap)
    }

    companion object {
        @JvmField
        val instance: StrokeCapSetter = StrokeCapSetter()
    }
}
