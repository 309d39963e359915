/*
 * Draws a thin divider above list rows, inset by the normal margin on both sides. It skips the
 * first attached child, adapter positions 0 and 1, the last position and any row whose
 * ExpandableHolder level is 0. Each divider sits just above the row's decorated top, moves with
 * the row's translation and fades with its alpha.
 */
package code.list.view.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.list.holder.ExpandableHolder
import code.utils.FileSizeHelper

import kotlin.math.roundToInt

class LevelDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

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
            right = parent.width - spaceWidth
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = spaceWidth
            right = parent.width - spaceWidth
        }
        val childCount = parent.childCount
        val lastIndex = state.itemCount - 1

        // Starting at 1 means the topmost attached child never gets a divider, whatever its
        // position.
        for (index in 1 until childCount) {
            val child = parent.getChildAt(index)
            val holder = child as? ExpandableHolder
            // Only a child view that is an ExpandableHolder can be skipped here; any other view
            // reads as level -1 and goes on to the position check.
            if ((holder?.level ?: -1) == 0) continue

            val adapterPosition = parent.getChildAdapterPosition(child)
            // A child with no adapter position (negative) still gets a divider unless the item
            // count is 0 and lastIndex is -1 as well.
            if ((adapterPosition < 0 || adapterPosition >= 2) && adapterPosition != lastIndex) {
                parent.getDecoratedBoundsWithMargins(child, tempRect)
                val top = tempRect.top + child.translationY.roundToInt()
                // The divider's bottom edge is the row's top, so it fills the intrinsicHeight
                // pixels just above the row.
                divider.setBounds(left, top - divider.intrinsicHeight, right, top)
                // A child at 0.5 alpha gives 127.5, rounded to 128, so the divider fades with its
                // row.
                divider.alpha = (child.alpha * 255).roundToInt()
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}
