/*
 * Draws the simple divider above list rows but skips adapter positions 0 and 1 and the last
 * position, so the header rows and the footer get no divider. Dividers start at the normal margin,
 * follow each row's vertical translation and take on its alpha.
 */
package code.list.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.FileSizeHelper

import kotlin.math.roundToInt

class SkipHeaderAndFooterDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.divider_item_simple)
    private val tempRect = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager
        if (manager == null) {
            return
        }

        val divider = this.divider
        if (divider == null) {
            return
        }

        canvas.save()
        val spaceWidth = FileSizeHelper.getDimenPx(R.dimen.normal_margin)
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = spaceWidth
            // With clipToPadding the right edge stops at the right padding, while the other branch
            // insets it by the margin instead.
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = spaceWidth
            right = parent.width - spaceWidth
        }
        val childCount = parent.childCount
        val lastIndex = state.itemCount - 1

        // The topmost attached child never gets a divider, even when it sits in the middle of the
        // list.
        for (index in 1 until childCount) {
            val child = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(child)
            // A child with no adapter position (negative) still gets a divider, except when the
            // item count is 0 and lastIndex is also -1.
            if (adapterPosition in 0..1 || adapterPosition == lastIndex) {
                continue
            }

            parent.getDecoratedBoundsWithMargins(child, tempRect)
            val top = tempRect.top + child.translationY.roundToInt()
            // The divider ends at the row's top and fills the intrinsicHeight pixels above it.
            divider.setBounds(left, top - divider.intrinsicHeight, right, top)
            divider.alpha = (child.alpha * 255).roundToInt()
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
