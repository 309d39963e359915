/*
 * Reserves 5 dp on the right of every item and draws the given drawable as a vertical divider at
 * each item's right edge. The divider spans the padded height when clipToPadding is set and the
 * full parent height otherwise.
 */
package code.list.view.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import code.utils.FileSizeHelper

class VerticalDividerDecoration(private val drawable: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val left: Int
        val top: Int
        val right: Int
        val bottom: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            top = parent.paddingTop
            right = parent.width - parent.paddingRight
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(left, top, right, bottom)
        } else {
            // Without clipToPadding no clip is set and the divider runs from 0 to the parent's
            // full height.
            top = 0
            bottom = parent.height
        }

        // No divider after the last item when there is more than one
        val childCount = parent.childCount.let { if (it > 1) it - 1 else it }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Throws if no layout manager is attached.
            parent.layoutManager!!
            // The decorated right includes the 5 dp offset, so the divider fills the rightmost
            // intrinsicWidth pixels of that area; translationX keeps it with rows that move
            // horizontally.
            val itemRight = parent.layoutManager!!.getDecoratedRight(child) + Math.round(child.translationX)
            drawable.setBounds(itemRight - drawable.intrinsicWidth, top, itemRight, bottom)
            drawable.draw(canvas)
        }

        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = FileSizeHelper.dpToPxInt(5)
    }
}
