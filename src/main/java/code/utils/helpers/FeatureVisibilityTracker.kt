/*
 * Tracks features whose views have not yet been fully visible on screen, calls onFeatureHidden
 * once for each when its view first becomes completely visible, and then stops tracking it.
 * removeVisibleFeatures checks each view against a screen-sized clip rectangle. observeScroll runs
 * that check after every scroll of the given view and once after its next layout. The screen size
 * is read in init and read again at check time if either dimension was not positive.
 */
package code.utils.helpers

import android.content.Context
import android.graphics.Rect
import android.view.View

import code.data.AppFeature
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

/**
 * Reports each feature once, as soon as its view is fully visible on screen.
 */
class FeatureVisibilityTracker(
    private val context: Context,
    private val features: List<AppFeature>,
    private val viewFinder: (AppFeature) -> View?,
    private val onFeatureHidden: (AppFeature) -> Unit,
) : TaggedMarker {

    /**
     * A set, so duplicate entries in features are tracked and reported only once.
     */
    private val pendingFeatures = features.toMutableSet()
    /**
     * Reused across checks to avoid allocating a Rect for every view.
     */
    private val visibleRect = Rect()

    private var screenSize: Pair<Int, Int> = 0 to 0

    init {
        screenSize = Tools.getScreenSize(context).x to Tools.getScreenSize(context).y
    }

    fun removeVisibleFeatures() {
        // Once every feature has been reported, further scroll events return at once.
        if (pendingFeatures.isEmpty()) return
        val screenWidth =
            if (screenSize.first <= 0) Tools.getScreenSize(context).x else screenSize.first
        val screenHeight =
            if (screenSize.second <= 0) Tools.getScreenSize(context).y else screenSize.second
        val clipRect = Rect(
            0,
            0,
            screenWidth,
            screenHeight,
        )

        // A view counts as fully visible only if its global visible rect lies inside the screen
        // and matches its measured size. For example, a 300x200 view with 50px scrolled off shows
        // a height of 150, not 200, so it stays pending.
        pendingFeatures.removeIf { function ->
            val view = viewFinder(function)
            var alreadyFullyVisible = false
            if (view != null && view.isShown) {
                view.getGlobalVisibleRect(visibleRect)
                alreadyFullyVisible =
                    clipRect.contains(visibleRect) &&
                    visibleRect.width() == view.measuredWidth &&
                    visibleRect.height() == view.measuredHeight
            }

            if (alreadyFullyVisible) {
                onFeatureHidden(function)
                true
            } else false
        }
    }

    fun observeScroll(scrollView: View) {
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            removeVisibleFeatures()
        }
        scrollView.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself, so only the first layout change triggers a
                    // check.
                    view.removeOnLayoutChangeListener(this)
                    // Posting defers the check until the current layout pass has finished and
                    // positions are final.
                    scrollView.post {
                        removeVisibleFeatures()
                    }
                }
            }
        )
    }

    override fun getTAG(): String = W1.r(this)
}
