/*
 * Draws a round action from one bound layout: icon, title, status mark, count, units and a
 * progress ring. The init block binds the content and reads the icon and title from XML.
 * initContent then configures the ring and marks the view bound. After that, setting state or
 * calling any units setter reruns updateStatus, which decides visibility and ring fill from the
 * state and from which texts are non-empty.
 */
package code.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.ViewCircleActionBinding
import code.ui.widget.progress.CircularLoadingIndicatorView

/**
 * Round home action: its icon and title, and a ring that fills with the progress of the running
 * job. When the job found something the count shows with its units (below or beside it, or as an
 * icon); when it found nothing a done mark shows.
 */
open class CircleActionView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BindingConstraintLayout<ViewCircleActionBinding>(ctx, attrs, defStyleAttr) {

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    /**
     * Callers treat the first two as immediate and the last two as results reached after the
     * progress sweep, so the order matters.
     */
    enum class State { WAITING, IN_PROGRESS, ATTENTION, OK }

    /**
     * Where the units stand next to the count.
     */
    enum class Position { BOTTOM, RIGHT }

    var state: State = State.WAITING
        set(value) {
            field = value
            // The bound check keeps the setter from touching views before initContent has run.
            if (bound) updateStatus()
        }

    /**
     * Ring fill from 0 to 100.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            // Writes the ring directly, without rerunning updateStatus.
            if (bound) layout.progressView.value = value
        }

    @DrawableRes
    private var iconRes: Int = 0
    private var title: String? = null
    /**
     * These fields are declared above the init block, so their initializers run first. If they
     * were declared below it, they would reset the values the reader and initContent had just set.
     */
    private var bound = false

    init {
        inflateBinding(ViewCircleActionBinding::inflate, StyleableSpec(StyleableIds.circleActionView, 0) {
            // Indices 0 and 1 are positions in StyleableIds.circleActionView; an attribute missing
            // from XML keeps the current value.
            iconRes = it.getResourceId(0, iconRes)
            title = it.getString(1) ?: title
        })
    }

    override fun initContent() {
        bound = true
        with(layout) {
            if (iconRes != 0) iconView.setImageResource(iconRes)
            titleView.text = title
            titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            statusView.setImageResource(R.drawable.ic_circle_action_ok)
            with(progressView) {
                setStartAngle(-90)
                setSweepAngle(360)
                setStartValue(0)
                setEndValue(100)
                setStrokeCap(CircularLoadingIndicatorView.StrokeCap.ROUND)
                // Four density-independent pixels: at a density of 2.0 the stroke is 8 px.
                setStrokeWidth(resources.displayMetrics.density * 4)
                value = progress
            }
        }
        updateStatus()
    }

    fun setOnActionClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setCount(count: String?) {
        // Does not rerun updateStatus, so a new count appears or hides only on the next state or
        // units change.
        layout.countView.text = count
    }

    fun setUnitsBottom(units: String?) {
        layout.unitsBottomView.text = units
        // Only one units text is kept: setting the bottom one clears the right one, and
        // setUnitsRight does the reverse.
        layout.unitsRightView.text = null
        updateStatus()
    }

    fun setUnitsRight(units: String?) {
        layout.unitsRightView.text = units
        layout.unitsBottomView.text = null
        updateStatus()
    }

    fun setUnitIconRes(@DrawableRes iconRes: Int) {
        layout.unitIconView.setImageResource(iconRes)
        // The tag records that a unit icon was set; updateStatus shows the icon only when the tag
        // is non-null.
        layout.unitIconView.tag = iconRes
        updateStatus()
    }

    /**
     * Shows the parts that belong to the current state; subclasses may rearrange them after this.
     */
    open fun updateStatus() {
        with(layout) {
            val attention = state == State.ATTENTION
            val done = state == State.OK
            // For example, ATTENTION with count 12 and bottom units MB hides the icon and the mark
            // and shows both texts beside a full ring in the attention colour. IN_PROGRESS at 40
            // shows the icon and a ring at 40.
            iconView.visibility = if (attention || done) View.INVISIBLE else View.VISIBLE
            statusView.visibility = if (done) View.VISIBLE else View.INVISIBLE
            countView.visibility = if (attention && !countView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            unitsBottomView.visibility = if (attention && !unitsBottomView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            unitsRightView.visibility = if (attention && !unitsRightView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            unitIconView.visibility = if (attention && unitIconView.tag != null) View.VISIBLE else View.GONE
            progressView.visibility = if (state == State.WAITING) View.INVISIBLE else View.VISIBLE
            progressView.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    if (attention) R.color.home_status_progress_attention else R.color.home_status_progress
                )
            )
            progressView.value = if (state == State.IN_PROGRESS) progress else 100f
        }
    }
}
