/*
 * Narrows a wrapped TextView to its widest line and shifts its drawing so the lines stay in view.
 * onMeasure lets the normal measure run and build the text layout first. Then, for two or more
 * lines, it swaps in the width of the widest line plus the compound padding. onDraw reads that
 * same layout and moves the canvas left by the smallest line start.
 */
package code.ui.widget.text

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * TextView whose width fits its widest line when the text wraps: a plain TextView keeps the full
 * available width, leaving empty space beside the lines.
 */
class AccurateWidthTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textLayout = layout ?: return
        // A single line keeps the width from the normal measure.
        if (textLayout.lineCount < 2) return
        val width = ceil(linesWidth()).toInt() + compoundPaddingLeft + compoundPaddingRight
        // The width only ever shrinks below the normal measure, never grows past it.
        if (width < measuredWidth) {
            setMeasuredDimension(width, measuredHeight)
        }
    }

    /**
     * The lines keep the offsets of the wider layout they were broken in, so they are shifted back
     * by the leftmost line start.
     */
    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout == null || textLayout.lineCount < 2) {
            super.onDraw(canvas)
            return
        }
        var left = Float.MAX_VALUE
        // Example: centred lines starting at 44 and 60 shift the drawing by 44. Left-aligned lines
        // start at 0 and shift nothing.
        for (line in 0 until textLayout.lineCount) {
            left = minOf(left, textLayout.getLineLeft(line))
        }
        // save and restore keep the shift from reaching later drawing on the same canvas.
        canvas.save()
        canvas.translate(-left, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }

    /**
     * Reads layout with no null check, so it relies on onMeasure having checked it before calling.
     */
    private fun linesWidth(): Float {
        val textLayout = layout
        var width = 0f
        for (line in 0 until textLayout.lineCount) {
            width = maxOf(width, textLayout.getLineWidth(line))
        }
        return width
    }
}
