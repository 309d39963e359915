/*
 * A compound loading widget that stacks a tinted background circle, an optional icon or text
 * label, and a circular indicator. Construction first sets black and white defaults, then reads
 * styled attributes into plain fields. initContent then copies those fields into the bound child
 * views and the indicator in one pass. After that, the text, showIcon and value setters push
 * changes straight to the views, and updateVisibility decides whether the icon, the text or
 * neither is shown.
 */
package code.ui.widget.progress

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.WidgetCircularLoadingViewBinding
import code.ui.widget.BindingRelativeLayout
import code.utils.FileSizeHelper
import retrofit2.adapter.rxjava2.d

@Suppress("MemberVisibilityCanBePrivate")
class CircularLoadingView(
    ctx: Context, attrs: AttributeSet?
) : BindingRelativeLayout<WidgetCircularLoadingViewBinding>(
    ctx, attrs, 0
) {

    private var startAngle: Int = 0

    private var sweepAngle: Int = 360

    private var startValue: Int = 0

    private var endValue: Int = 1000

    private var strokeWidth: Float = FileSizeHelper.dpToPx(2.5f)

    /**
     * Stays null unless the attribute at index 12 holds a non-negative ordinal.
     */
    private var strokeCap: CircularLoadingIndicatorView.StrokeCap? = null

    @ColorInt
    private var strokeColor: Int = 0

    @ColorInt
    private var tintColor: Int = 0

    private var pointSize: Int = 0

    @ColorInt
    private var pointStartColor: Int = 0

    @ColorInt
    private var pointEndColor: Int = 0

    private var dividerDrawLast = true

    private var dividerDrawFirst = true

    private var dividerSize: Int = 0

    private var dividerStep: Int = 0

    @ColorInt
    private var dividerColor: Int = 0

    @DrawableRes
    private var iconRes: Int = 0

    // Written directly while reading attributes, before the layout is set up
    private var textValue: String = ""

    var text: String
        get() = textValue
        set(value) {
            // The backing field is written first so that the label and updateVisibility both read
            // the new text.
            textValue = value
            layout.showText.text = text
            updateVisibility()
        }

    /**
     * Null and false both fall through to the text branch of updateVisibility; only true asks for
     * the icon.
     */
    var showIcon: Boolean? = null
        set(value) {
            field = value
            updateVisibility()
        }

    /**
     * Zero, the default, counts as no icon.
     */
    private val hasIcon get() = iconRes > 0

    override fun initContent() {
        with(layout) {
            bgCircle.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
            if (hasIcon) {
                showIcon.setImageResource(iconRes)
            }
            with(circleLoad) {
                setStrokeWidth(strokeWidth)
                setStrokeColor(strokeColor)
                setStrokeCap(strokeCap)
                setStartAngle(startAngle)
                setSweepAngle(sweepAngle)
                setStartValue(startValue)
                setEndValue(endValue)
                setPointSize(pointSize)
                setPointStartColor(pointStartColor)
                setPointEndColor(pointEndColor)
                setDividerStep(dividerStep)
                setDividerSize(dividerSize)
                setDividerColor(dividerColor)
                setDividerDrawFirst(dividerDrawFirst)
                setDividerDrawLast(dividerDrawLast)
                // Inside with(circleLoad) the bare name value is the indicator's own property, so
                // the qualified receiver is needed to copy this view's stored value into it.
                value = this@CircularLoadingView.value
            }
            showText.text = this@CircularLoadingView.text
            updateVisibility()
        }
    }

    /**
     * When showIcon is true, the icon is visible only if hasIcon holds and the text is hidden.
     * Otherwise the icon is hidden and the text shows only if it is not blank. For example,
     * showIcon null with text "  " hides both.
     */
    private fun updateVisibility() {
        var iconVisibility = View.GONE
        var textVisibility = View.GONE
        if (showIcon == true) {
            val visibility = if (hasIcon) View.VISIBLE else View.GONE
            textVisibility = View.GONE
            iconVisibility = visibility
        } else {
            if (text.isNotBlank())
                textVisibility = View.VISIBLE
        }
        val layout = layout
        layout.showIcon.visibility = iconVisibility
        layout.showText.visibility = textVisibility
    }

    // Written directly while reading attributes, before the layout is set up
    private var currentValue: Float = 0f

    var value: Float
        get() = currentValue
        set(value) {
            currentValue = value
            layout.circleLoad.value = value
        }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    /**
     * This block comes after every property initializer, so the defaults above already hold when
     * the attribute reads fall back to them.
     */
    init {
        val blackColor = ContextCompat.getColor(context, R.color.black)
        val whiteColor = ContextCompat.getColor(context, R.color.white)
        // Defaults are set before the attributes are read, so any attribute left unset keeps black
        // or white.
        tintColor = blackColor
        strokeColor = blackColor
        pointStartColor = whiteColor
        pointEndColor = whiteColor
        dividerColor = whiteColor
        initLayout(
            WidgetCircularLoadingViewBinding::inflate,
            d.s(StyleableIds.CircularLoadingView) {
                tintColor = it.getColor(0, tintColor)
                iconRes = it.getResourceId(17, iconRes)
                textValue = it.getString(18) ?: textValue
                strokeWidth = it.getDimension(14, strokeWidth)
                strokeColor = it.getColor(13, strokeColor)
                // An ordinal of 1 picks the second StrokeCap constant, while the -1 fallback means
                // the attribute is absent and leaves the cap null.
                strokeCap =
                    it.getInt(12, -1).let { indx ->
                        if (indx >= 0) CircularLoadingIndicatorView.StrokeCap.values()[indx]
                        else null
                    }
                startAngle = it.getInt(10, startAngle)
                sweepAngle = it.getInt(15, sweepAngle)
                startValue = it.getInt(11, startValue)
                endValue = it.getInt(6, endValue)
                currentValue = it.getFloat(16, currentValue)
                pointSize = it.getInt(8, pointSize)
                pointStartColor = it.getColor(9, pointStartColor)
                pointEndColor = it.getColor(7, pointEndColor)
                dividerColor = it.getColor(1, dividerColor)
                dividerDrawFirst = it.getBoolean(2, dividerDrawFirst)
                dividerDrawLast = it.getBoolean(3, dividerDrawLast)
                dividerSize = it.getInt(4, dividerSize)
                dividerStep = it.getInt(5, dividerStep)
            }
        )
    }
}
