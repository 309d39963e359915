/*
 * Adds 8 dp below every item and 8 dp above the item at adapter position 0, with no horizontal
 * offset, so rows sit 8 dp apart with the same space at the top.
 */
package code.list.view.divider

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import code.utils.FileSizeHelper

class ListEdgeSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == 0) {
            outRect.top = FileSizeHelper.dpToPxInt(8)
        }
        outRect.left = 0
        outRect.right = 0
        outRect.bottom = FileSizeHelper.dpToPxInt(8)
    }
}
