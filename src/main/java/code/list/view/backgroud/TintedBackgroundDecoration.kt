/*
 * Draws tinted background bands behind RecyclerView items: onDraw records each visible child's top
 * edge with a color for its nesting level, adds a closing edge, then fills each pair of
 * consecutive edges. The ends are shaped by whether the first and last list items are on screen.
 * Children that are fading get their level color blended over the parent level's color.
 */
package code.list.view.backgroud

import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.holder.ExpandableHolder
import code.utils.FileSizeHelper
import kotlin.math.roundToInt

class TintedBackgroundDecoration(context: Context) : BackgroundItemDecoration() {

    /**
     * Any of these may be null; onDraw then draws nothing.
     */
    private val singleDrawable = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item)
    private val topDrawable = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item_top)
    private val bottomDrawable = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item_bottom)
    private val roundedDrawable = ContextCompat.getDrawable(context, R.drawable.bg_simple_list_item_rounded)
    private val tempRect = Rect()
    private val positions: MutableSet<Int> = LinkedHashSet()
    private val levels: MutableMap<Int, Int?> = mutableMapOf()

    companion object {
        // Only levels 0 to 2 have a color; any other level gets null, which leaves the band
        // untinted.
        fun colorForLevel(level: Int): Int? = when (level) {
            0 -> R.color.expandable_item_bg_level_0
            1 -> R.color.expandable_item_bg_level_1
            2 -> R.color.expandable_item_bg_level_2
            else -> null
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager ?: return
        val singleDrawable = singleDrawable ?: return
        val topDrawable = topDrawable ?: return
        val bottomDrawable = bottomDrawable ?: return
        val roundedDrawable = roundedDrawable ?: return

        canvas.save()
        val left = FileSizeHelper.getDimenPx(R.dimen.normal_margin)
        val right = parent.width - left
        if (parent.clipToPadding) canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)

        val drawRange = ClipDrawAction(left, right, canvas)

        val childCount = parent.childCount
        val listSize = state.itemCount
        var maxY: Int? = null
        var hasFirst = false
        var hasLast = false
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Children whose class is registered in listeners are left out entirely.
            if (child.javaClass in listeners) continue

            val pos = parent.getChildAdapterPosition(child)

            parent.getDecoratedBoundsWithMargins(child, tempRect)
            val dY = child.translationY.roundToInt()
            val bottom = tempRect.bottom + dY
            val top = tempRect.top + dY

            if (maxY == null || maxY < bottom) maxY = bottom

            val alpha = child.alpha
            if (alpha == 0f) continue

            // Position 1 is treated as the first item that has a background.
            hasFirst = hasFirst || pos == 1

            // The last item's top closes the bands instead of starting one.
            if (pos == listSize - 1) {
                hasLast = true
                maxY = top
                continue
            }

            if (top == bottom || positions.contains(top)) continue
            positions.add(top)

            var level = (child as? ExpandableHolder)?.level ?: 0
            var color = colorForLevel(level)?.let { FileSizeHelper.getColor2(it) }
            // A fading child gets its color's alpha scaled and composited over the color of the
            // level above. For example, level 1 at alpha 0.5 becomes level 1's color with alpha
            // 128 over level 0's color; at level 0 there is no level above, so the color just
            // stays translucent.
            if (alpha < 1f && color != null) {
                color = androidx.core.graphics.ColorUtils.setAlphaComponent(color, (255 * alpha).roundToInt())
                level--
                colorForLevel(level)?.let {
                    val color2 = FileSizeHelper.getColor2(it)
                    color = androidx.core.graphics.ColorUtils.compositeColors(color!!, color2)
                }
            }

            levels[top] = color
        }
        // The closing edge ends the final band.
        if (maxY != null) positions.add(maxY)

        positions
            .toList()
            .let { p ->
                (p.size - 2).takeIf { max -> max >= 0 }?.also { max ->
                    for (i in 0..max) {
                        // A single band with both list ends visible is rounded; otherwise the
                        // first band takes the top shape only when position 1 is visible, and the
                        // last band takes the bottom shape only when the last item is visible.
                        val drawable = if (hasFirst && hasLast && max == 0) roundedDrawable
                        else if (hasFirst && i == 0) topDrawable
                        else if (hasLast && i == max) bottomDrawable
                        else singleDrawable
                        val color = levels[p[i]]
                        if (color == null) {
                            drawable.clearColorFilter()
                        } else {
                            // From Android Q onward the tint uses a blend mode; older versions use
                            // a color filter. Both use SRC_ATOP, which paints the color only
                            // within the drawable's own shape.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                drawable.setTintBlendMode(BlendMode.SRC_ATOP)
                                drawable.setTint(color)
                            } else {
                                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                            }
                        }
                        drawRange(drawable, p[i], p[i + 1])
                    }
                }
            }
        canvas.restore()
        // Clearing the collections keeps stale edges out of the next frame.
        positions.clear()
        levels.clear()
    }
}
