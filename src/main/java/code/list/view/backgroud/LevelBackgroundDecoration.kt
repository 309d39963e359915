/*
 * Paints grouped background bands behind RecyclerView items: onDraw collects each visible child's
 * top edge and nesting level, adds one closing edge, then draws one band between each pair of
 * consecutive edges. The drawable chosen for a band depends on its level and on the next edge's
 * level, and its alpha fades by level. getItemOffsets adds the 4dp gap above level-0 items that
 * the drawing code also skips.
 */
package code.list.view.backgroud

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.holder.ExpandableHolder
import code.utils.FileSizeHelper
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1
import kotlin.math.roundToInt

class LevelBackgroundDecoration : BackgroundItemDecoration(), TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    /**
     * The !! makes construction throw if any of these drawable resources cannot be loaded.
     */
    private val singleDrawable = FileSizeHelper.getDrawable(R.drawable.bg_simple_list_item)!!
    private val topDrawable = FileSizeHelper.getDrawable(R.drawable.bg_simple_list_item_top)!!
    private val bottomDrawable = FileSizeHelper.getDrawable(R.drawable.bg_simple_list_item_bottom)!!
    private val roundedDrawable = FileSizeHelper.getDrawable(R.drawable.bg_simple_list_item_rounded)!!
    private val tempRect = Rect()
    /**
     * A LinkedHashSet keeps edges in child order and drops duplicates; levels maps each edge to
     * its item's level.
     */
    private val positions: MutableSet<Int> = LinkedHashSet()
    private val levels: MutableMap<Int, Int> = mutableMapOf()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager ?: return
        c.save()
        val left = FileSizeHelper.getDimenPx(R.dimen.normal_margin)
        val right = parent.width - left
        if (parent.clipToPadding) c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)

        val drawRange = DrawRangeAction(left, right, c)

        val childCount = parent.childCount
        val listSize = state.itemCount
        var maxView: Int? = null
        var hasLast = false
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            // the item at position 0 is skipped
            if (pos == 0) continue

            // Bounds include decorations and margins, shifted by translationY so that animating
            // items are followed.
            parent.getDecoratedBoundsWithMargins(child, tempRect)
            val dY = child.translationY.roundToInt()
            val bottom = tempRect.bottom + dY
            val top = tempRect.top + dY

            // maxView holds the largest bottom seen until the last list item turns up, after which
            // it stays at that item's top.
            if (maxView == null || (maxView < bottom && hasLast.not())) maxView = bottom

            // Fully transparent children can still extend maxView, but they start no band.
            if (child.alpha == 0f) continue

            // The last item gets no band of its own; its top becomes the closing edge.
            if (pos == listSize - 1) {
                hasLast = true
                maxView = top
                continue
            }

            // Zero-height children and tops already recorded would give empty or repeated bands.
            if (top == bottom || positions.contains(top)) continue
            positions.add(top)
            levels[top] = (child as? ExpandableHolder)?.level ?: 0
        }
        // The closing edge ends the final band.
        if (maxView != null) positions.add(maxView)

        positions
            .toList()
            .let { p ->
                (p.size - 2).takeIf { max -> max >= 0 }?.also { max ->
                    for (i in 0..max) {
                        val start = p[i]
                        val end = p[i + 1]
                        val l = levels[p[i]]
                        val prevL = levels[p[i + 1]]
                        var offsetStart = start
                        // Level-0 bands start 4dp lower, matching the inset from getItemOffsets; a
                        // band becomes rounded or bottom-shaped when the next edge is level 0 or
                        // it is the final band before the last item.
                        val drawable = if (l == 0) {
                            offsetStart += FileSizeHelper.dpToPxInt(4)
                            if (prevL == 0 || (hasLast && i == max)) roundedDrawable else topDrawable
                        } else {
                            if (prevL == 0 || (hasLast && i == max)) bottomDrawable else singleDrawable
                        }
                        // Level 1 gets alpha 242 and level 2 gets 230; deeper levels keep whatever
                        // alpha the shared drawable last had.
                        when(l) {
                            0 -> 1.0f
                            1 -> 0.95f
                            2 -> 0.9f
                            else -> null
                        }?.let { drawable.alpha = (255 * it).roundToInt() }
                        drawRange(drawable, offsetStart, end)
                    }
                }
            }
        c.restore()
        // Clearing the collections lets the next frame start from empty state.
        positions.clear()
        levels.clear()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only level-0 items get a top inset here.
        if ((view as? ExpandableHolder)?.level == 0) {
            outRect.top = FileSizeHelper.dpToPxInt(4)
        }
    }

}
