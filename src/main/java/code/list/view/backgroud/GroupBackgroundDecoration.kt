/*
 * Draws one continuous card behind the non-header rows of a RecyclerView, stretched over the
 * attached children and shaped by which ends of the list are on screen. onDraw scans the children
 * once. It collects the top of the first grouped item, the bottom of the last one and the span of
 * the rows between them. It then picks one of four drawables and paints it through a BoundsDrawer
 * whose left and right edges are inset by the normal margin. The drawables and tempRect are
 * created once per decoration and reused on every frame.
 */
package code.list.view.backgroud

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.FileSizeHelper

import kotlin.math.roundToInt

class GroupBackgroundDecoration(context: Context) : BackgroundItemDecoration() {

    private val tempRect = Rect()
    /**
     * Adapter positions below this count are headers and get no background, so position 1 is the
     * first grouped item.
     */
    private val headerCount = 1
    private val middleBackground = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item)
    private val topBackground = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item_top)
    private val bottomBackground = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item_bottom)
    private val roundedBackground = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item_rounded)

    /**
     * Paints a drawable across a fixed horizontal span, so onDraw passes only the vertical range
     * for whichever shape it picks.
     */
    class BoundsDrawer(
        private val left: Int,
        private val right: Int,
        private val canvas: Canvas
    ) : (Drawable, Int, Int) -> Unit {
        override fun invoke(drawable: Drawable, top: Int, bottom: Int) {
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return

        // If any one of the four drawables could not be loaded, nothing is drawn.
        val middleBackground = this.middleBackground ?: return
        val topBackground = this.topBackground ?: return
        val bottomBackground = this.bottomBackground ?: return
        val roundedBackground = this.roundedBackground ?: return

        // The clip set below is undone by the matching restore, so it does not affect drawing done
        // on this canvas afterwards.
        canvas.save()

        val spaceWidth = FileSizeHelper.getDimenPx(R.dimen.normal_margin)
        // Both branches inset by the margin; only with clipToPadding is drawing also clipped to
        // the padded area.
        val (left, right) = if (parent.clipToPadding) {
            val left = spaceWidth
            val right = parent.width - spaceWidth
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            left to right
        } else {
            val left = spaceWidth
            val right = parent.width - spaceWidth
            left to right
        }

        val drawBackground = BoundsDrawer(left, right, canvas)

        val childCount = parent.childCount
        val lastIndex = state.itemCount - 1

        // firstTop and lastBottom stay null unless the first or last grouped item is attached and
        // not transparent; middleTop and topBottom track the upper and lower extent of what is
        // visible between them.
        var firstTop: Int? = null

        var lastBottom: Int? = null

        var topBottom: Int? = null
        var middleTop: Int? = null

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(child)

            if (adapterPosition < headerCount) continue

            parent.getDecoratedBoundsWithMargins(child, tempRect)

            val alpha = child.alpha
            val translationY = child.translationY.roundToInt()

            // Translation is added so the background follows rows that are animating vertically.
            val top = translationY + tempRect.top
            val bottom = translationY + tempRect.bottom

            // A fully transparent child, such as one fading out, does not stretch the group.
            if (alpha == 0f) continue

            if (adapterPosition == headerCount) {
                firstTop = top
                if (middleTop == null) {
                    middleTop = bottom
                }

                // With a single grouped item (lastIndex equal to headerCount) it is both first and
                // last, so lastBottom is set and the rounded shape is chosen.
                if (headerCount == lastIndex) {
                    lastBottom = bottom
                } else {
                    topBottom = bottom
                }

            } else if (adapterPosition == lastIndex) {
                if (topBottom == null) {
                    topBottom = top
                }
                lastBottom = bottom
            } else {
                // Visible positions 2, 3 and 4 with tops 0, 100, 200 and bottoms 100, 200, 300
                // leave middleTop at 0 and topBottom at 300, so the middle shape runs from 0 to
                // 300.
                if (middleTop == null || middleTop > top) {
                    middleTop = top
                }
                if (topBottom == null || topBottom < bottom) {
                    topBottom = bottom
                }
            }
        }

        // Picks the background shape from which edges of the group are visible
        if (firstTop != null && lastBottom != null) {
            drawBackground(roundedBackground, firstTop, lastBottom)

        } else if (firstTop != null && topBottom != null) {
            // Only the first item is on screen, so the top shape runs from its top to the lowest
            // visible bottom.
            drawBackground(topBackground, firstTop, topBottom)

        } else if (lastBottom != null && middleTop != null) {
            // Only the last item is on screen, so the bottom shape starts at the highest top among
            // the rows above it.
            drawBackground(bottomBackground, middleTop, lastBottom)

        } else if (middleTop != null && topBottom != null) {
            drawBackground(middleBackground, middleTop, topBottom)
        }

        canvas.restore()
    }
}
