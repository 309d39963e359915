/*
 * Handles PhotoView taps: single taps go to the adapter's listener, and double taps cycle the zoom
 * around the tap point.
 */
package code.ui.main_more._common.image_viewer

import android.view.GestureDetector
import android.view.MotionEvent
import com.github.chrisbanes.photoview.PhotoView

/**
 * A class that encapsulate image view handle double tap events.
 */
class ImageViewerTapListener(

    val adapter: ImageViewerAdapter,

    val photoView: PhotoView

    ) : GestureDetector.OnDoubleTapListener {

    override fun onDoubleTap(ev: MotionEvent): Boolean {

        with(photoView) {
            val scale = attacher.scale
            val x = ev.x
            val y = ev.y
            // Check doubleTapScale and zoom accordingly
            when {
                // Below the medium scale, a double tap jumps to medium; from medium up, each
                // double tap doubles the scale until it reaches the maximum, and the next one
                // resets it to 1. With a maximum of 100, a scale of 60 becomes 100, and 100
                // returns to 1.
                scale < attacher.mediumScale -> attacher.setScale(attacher.mediumScale, x, y, true)
                scale >= attacher.mediumScale && scale < attacher.maximumScale ->
                    attacher.setScale((scale * 2).coerceAtMost(attacher.maximumScale), x, y, true)
                else -> attacher.setScale(1f, x, y, true)
            }
        }

        return true
    }

    override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
        adapter.listener?.onSingleTap()
        return false
    }

    override fun onDoubleTapEvent(ev: MotionEvent): Boolean {
        return false
    }
}
