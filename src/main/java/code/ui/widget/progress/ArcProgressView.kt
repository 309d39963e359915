/*
 * Keeps the target percentage in progressValue and draws animatedProgress. setProgress sets
 * animatedProgress straight to the target, while animateProgress runs it up from 0 through a
 * ValueAnimator. onDraw fits a square into the padded area and insets it by half the stroke so the
 * stroke stays inside. It then draws the full 270 degree track in a translucent copy of the accent
 * colour, with the progress arc over it.
 */
package code.ui.widget.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import antivirus.virus.cleaner.clean.vpn.booster.R

/**
 * Open arc (270 degrees, gap at the bottom) filled to a percentage, with the percentage written in
 * the middle of the arc or down in its gap.
 */
class ArcProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class ProgressPosition { CENTER, BOTTOM }

    private var progressValue: Int = 0

    /**
     * The value drawn; it follows progressValue, or runs up to it during animateProgress.
     */
    var animatedProgress: Int = 0

    private var position: ProgressPosition = ProgressPosition.CENTER

    /**
     * Ten dp in pixels, e.g. 30 px at density 3.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@ArcProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.accent)
    }

    private val trackPaint = Paint(progressPaint).apply {
        // Same stroke style, cap and width as progressPaint, with the alpha set to 0x40 of 0xFF.
        color = ColorUtils.setAlphaComponent(progressPaint.color, 0x40)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_dark)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, resources.displayMetrics)
    }

    private val arcBounds = RectF()

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped, e.g. 140 becomes 100.
        progressValue = progress.coerceIn(0, 100)
        animatedProgress = progressValue
        invalidate()
    }

    fun setProgressPosition(position: ProgressPosition) {
        this.position = position
        invalidate()
    }

    /**
     * Runs the arc up from 0 to the current progress in two seconds.
     */
    fun animateProgress() {
        // Runs from 0 to the current progressValue, so setProgress must come first; with progress
        // 0 the arc stays empty.
        ValueAnimator.ofInt(0, progressValue).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            addUpdateListener(AnimatorUpdateDispatcher(0, this@ArcProgressView))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        // Centres the square: a 300 by 200 px view with no padding gives size 200 and left 50.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        val inset = strokeWidth / 2f
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset)
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // The sweep is a share of 270 degrees, drawn clockwise from 135 (lower left): 40% gives
        // 108 degrees.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * animatedProgress.coerceIn(0, 100) / 100f, false, progressPaint)
        val textY = when (position) {
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down by half the glyph height and centres the text vertically.
            ProgressPosition.CENTER -> arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f
            // Puts the baseline one descent above the bottom of the arc bounds, inside the gap
            // under the arc.
            ProgressPosition.BOTTOM -> arcBounds.bottom - textPaint.descent()
        }
        canvas.drawText("$animatedProgress%", arcBounds.centerX(), textY, textPaint)
    }

    private companion object {
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
    }
}
