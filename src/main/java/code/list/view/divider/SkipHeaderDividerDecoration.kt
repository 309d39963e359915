/*
 * Draws the simple divider above every list row except adapter positions 0 and 1, including the
 * last row. Each divider starts at the normal margin on the left and sits just above the row's
 * decorated top. It shifts with the row's translationY and takes the row's alpha.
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

class SkipHeaderDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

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

        // The save and restore around this loop keep the clip from reaching drawing done after
        // this decoration.
        canvas.save()
        val spaceWidth = FileSizeHelper.getDimenPx(R.dimen.normal_margin)
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = spaceWidth
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = spaceWidth
            right = parent.width - spaceWidth
        }
        val childCount = parent.childCount
        // Index 0 is skipped, so the topmost attached child gets no divider even when it is deep
        // in the list.
        for (index in 1 until childCount) {
            val child = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(child)
            // A negative position, given to a child with no adapter position, is outside 0..1 and
            // still gets a divider.
            if (adapterPosition in 0..1) {
                continue
            }

            parent.getDecoratedBoundsWithMargins(child, tempRect)
            val top = tempRect.top + child.translationY.roundToInt()
            divider.setBounds(left, top - divider.intrinsicHeight, right, top)
            // Alpha 1.0 gives 255 and 0 gives 0, so a row that fades out takes its divider with
            // it.
            divider.alpha = (child.alpha * 255).roundToInt()
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
