/*
 * Snaps a zoomed-out PhotoView back to normal size when a touch ends. Every event is then passed
 * on to the view's attacher, so its own touch handling still runs.
 */
package code.ui.main_more._common.image_viewer

import android.view.MotionEvent
import android.view.View
import com.github.chrisbanes.photoview.PhotoView

class PhotoViewTouchListener(private val photoView: PhotoView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        with(photoView) {
            // The reset happens only when the scale is below 1.0 and only on ACTION_UP or
            // ACTION_CANCEL. It is animated and centred on half of the view's right and bottom
            // values.
            if (scale < 1.0f) {
                when (event?.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        setScale(
                            1.0f,
                            (right / 2).toFloat(),
                            (bottom / 2).toFloat(),
                            true
                        )
                    }
                }
            }
            // The listener reports whatever the attacher returns.
            return attacher.onTouch(this, event)
        }
    }

}
