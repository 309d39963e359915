/*
 * Draws a progress ring whose setters each store one setting and invalidate, so the order of calls
 * does not matter; the next onDraw uses whatever is set. onDraw turns value into a fraction of
 * startValue..endValue and sweeps that share of sweepAngle from startAngle. It then draws the
 * dividers over the arc and finally the point at the arc's head, so the point sits on top. The
 * ring is fitted in a padded square and inset by half of the thicker of stroke and point, so
 * neither is clipped.
 */
package code.ui.widget.progress

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.sin

/**
 * Ring indicator: an arc from startAngle covering the share of sweepAngle that value takes between
 * startValue and endValue, an optional point at the arc's head whose colour runs from
 * pointStartColor to pointEndColor, and optional dividers across the ring every dividerStep
 * degrees.
 */
class CircularLoadingIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class CapStyle(val paintCap: Paint.Cap) {
        BUTT(Paint.Cap.BUTT),
        ROUND(Paint.Cap.ROUND),
        SQUARE(Paint.Cap.SQUARE)
    }

    /**
     * Values in attribute order.
     */
    enum class StrokeCap(val capStyle: CapStyle) {
        BUTT(CapStyle.BUTT),
        ROUND(CapStyle.ROUND),
        SQUARE(CapStyle.SQUARE)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()
    private val colorEvaluator = ArgbEvaluator()

    private var startAngle = 0
    private var sweepAngle = 360
    private var startValue = 0
    /**
     * With the defaults, values 0..1000 map onto a full circle starting at 3 o'clock.
     */
    private var endValue = 1000
    private var pointSize = 0
    @ColorInt private var pointStartColor = Color.WHITE
    @ColorInt private var pointEndColor = Color.WHITE
    private var dividerStep = 0
    private var dividerSize = 0
    private var dividerDrawFirst = true
    private var dividerDrawLast = true

    var value: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        setStrokeCap(null)
    }

    fun setStrokeWidth(width: Float) {
        strokePaint.strokeWidth = width
        invalidate()
    }

    fun setStrokeColor(@ColorInt color: Int) {
        strokePaint.color = color
        invalidate()
    }

    /**
     * Null gives butt ends.
     */
    fun setStrokeCap(cap: StrokeCap?) {
        StrokeCapSetter.instance.invoke((cap ?: StrokeCap.BUTT).capStyle, strokePaint)
        invalidate()
    }

    fun setStartAngle(angle: Int) {
        startAngle = angle
        invalidate()
    }

    fun setSweepAngle(angle: Int) {
        sweepAngle = angle
        invalidate()
    }

    fun setStartValue(value: Int) {
        startValue = value
        invalidate()
    }

    fun setEndValue(value: Int) {
        endValue = value
        invalidate()
    }

    fun setPointSize(size: Int) {
        pointSize = size
        invalidate()
    }

    fun setPointStartColor(@ColorInt color: Int) {
        pointStartColor = color
        invalidate()
    }

    fun setPointEndColor(@ColorInt color: Int) {
        pointEndColor = color
        invalidate()
    }

    fun setDividerStep(step: Int) {
        dividerStep = step
        invalidate()
    }

    fun setDividerSize(size: Int) {
        dividerSize = size
        invalidate()
    }

    fun setDividerColor(@ColorInt color: Int) {
        dividerPaint.color = color
        invalidate()
    }

    fun setDividerDrawFirst(draw: Boolean) {
        dividerDrawFirst = draw
        invalidate()
    }

    fun setDividerDrawLast(draw: Boolean) {
        dividerDrawLast = draw
        invalidate()
    }

    /**
     * Share of the range that value covers, from 0 to 1.
     */
    private fun fraction(): Float {
        val range = (endValue - startValue).toFloat()
        // An empty range draws no arc instead of dividing by zero.
        if (range == 0f) return 0f
        // With start 0 and end 1000, value 250 gives 0.25, value -10 gives 0 and value 1200 gives
        // 1. A reversed range also works: start 100, end 0 and value 25 give 0.75.
        return ((value - startValue) / range).coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        // The point can be wider than the stroke, so the inset uses the larger half: stroke 8 with
        // point 20 insets by 10.
        val inset = maxOf(strokePaint.strokeWidth, pointSize.toFloat()) / 2f
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + inset
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + inset
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        val fraction = fraction()
        val sweep = sweepAngle * fraction
        // At fraction 0 no arc is drawn, but a point with a size still shows at startAngle.
        if (sweep > 0f) {
            canvas.drawArc(bounds, startAngle.toFloat(), sweep, false, strokePaint)
        }
        drawDividers(canvas)
        if (pointSize > 0) {
            // Blends the point colour by the same fraction, so halfway gives the ARGB midpoint of
            // the two colours.
            pointPaint.color = colorEvaluator.evaluate(fraction, pointStartColor, pointEndColor) as Int
            // Canvas angles run clockwise from 3 o'clock: with start 270 and a sweep of 90, the
            // point lands at 360, the right edge.
            val angle = Math.toRadians((startAngle + sweep).toDouble())
            val radius = bounds.width() / 2f
            canvas.drawCircle(
                bounds.centerX() + radius * cos(angle).toFloat(),
                bounds.centerY() + radius * sin(angle).toFloat(),
                pointSize / 2f,
                pointPaint
            )
        }
    }

    private fun drawDividers(canvas: Canvas) {
        // Both a positive step and a positive size are needed; with a step of 0 the loop below
        // would never advance.
        if (dividerStep <= 0 || dividerSize <= 0) return
        dividerPaint.strokeWidth = dividerSize.toFloat()
        val radius = bounds.width() / 2f
        val half = strokePaint.strokeWidth / 2f
        var offset = 0
        // Walks in dividerStep steps from offset 0 up to sweepAngle inclusive: sweep 360 with step
        // 90 gives offsets 0, 90, 180, 270 and 360.
        while (offset <= sweepAngle) {
            val first = offset == 0
            // The last offset the loop reaches: with sweep 300 and step 90 it is 270. With sweep
            // 360 it is 360, which falls on the same spot as offset 0.
            val last = offset + dividerStep > sweepAngle
            if ((!first || dividerDrawFirst) && (!last || dividerDrawLast)) {
                val angle = Math.toRadians((startAngle + offset).toDouble())
                val cos = cos(angle).toFloat()
                val sin = sin(angle).toFloat()
                canvas.drawLine(
                    bounds.centerX() + (radius - half) * cos, bounds.centerY() + (radius - half) * sin,
                    bounds.centerX() + (radius + half) * cos, bounds.centerY() + (radius + half) * sin,
                    dividerPaint
                )
            }
            offset += dividerStep
        }
    }
}
