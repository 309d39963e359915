/*
 * Keeps the slider settings in plain properties and pushes them into the binding only after
 * initContent has set bound. Before that, setters just store values, and initContent applies them
 * all through updateLayout. User moves on the slider flow back through valueCurrent to the
 * listener, while a programmatic setValueCurrent only refreshes the display. updateLayout and
 * updateValue both widen a too-small range to at least one step, so the slider always gets a
 * valueTo above its valueFrom.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import code.StyleableIds
import code.databinding.ViewBatteryCardSliderBinding
import code.ui.widget.BindingConstraintLayout
import code.ui.widget.StyleableSpec

/**
 * Battery card slider: a title, a slider over valueMin..valueMax in valueStep steps with five scale
 * labels under it, and the current value. When disabled a cover greys the card out and takes its
 * touches.
 */
class BatteryCardSliderView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<ViewBatteryCardSliderBinding>(ctx, attrs, 0) {

    /**
     * How the current value text is shown; values in attribute order.
     */
    enum class ValueVisibility(val visibility: Int) {
        VISIBLE(View.VISIBLE),
        INVISIBLE(View.INVISIBLE),
        GONE(View.GONE)
    }

    var label: String? = null
    var valueMin: Int = 0
    var valueMax: Int = 100
    var valueStep: Int = 1
    var valueVisibility: ValueVisibility = ValueVisibility.VISIBLE

    /**
     * Renames the generated Java setter so it does not clash with the explicit setValueCurrent
     * below, which has the same JVM signature.
     */
    @set:JvmName("changeValueCurrent")
    var valueCurrent: Int = 0
        set(value) {
            field = value
            if (bound) updateValue(layout)
        }

    private var valueChangeListener: ((Int) -> Unit)? = null

    private var bound = false

    init {
        inflateBinding(
            BatteryCardSliderInflater,
            StyleableSpec(StyleableIds.batteryCardSliderView, 0, BatteryCardSliderAttributesReader(this))
        )
    }

    override fun initContent() {
        bound = true
        layout.valueInput.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                valueCurrent = value.toInt()
                valueChangeListener?.invoke(valueCurrent)
            }
        }
        updateLayout(layout)
    }

    fun setValueFrom(value: Int) {
        valueMin = value
        if (bound) updateLayout(layout)
    }

    fun setValueTo(value: Int) {
        valueMax = value
        if (bound) updateLayout(layout)
    }

    fun setValueCurrent(value: Int) {
        valueCurrent = value
    }

    /**
     * Called with the new value each time the user moves the slider.
     */
    fun setOnValueChangeListener(listener: ((Int) -> Unit)?) {
        valueChangeListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (bound) {
            layout.valueInput.isEnabled = enabled
            layout.inactivityCover.visibility = if (enabled) View.GONE else View.VISIBLE
        }
    }

    /**
     * Applies every stored setting to the given binding of this view.
     */
    fun updateLayout(layout: ViewBatteryCardSliderBinding) {
        layout.titleView.text = label
        val step = valueStep.coerceAtLeast(1)
        // The range must span at least one step: with valueMin 50, valueMax 40 and step 5, max
        // becomes 55.
        val max = maxOf(valueMax, valueMin + step)
        layout.valueInput.valueFrom = valueMin.toFloat()
        layout.valueInput.valueTo = max.toFloat()
        layout.valueInput.stepSize = step.toFloat()
        val scale = listOf(layout.scaleValueView1, layout.scaleValueView2, layout.scaleValueView3, layout.scaleValueView4, layout.scaleValueView5)
        scale.forEachIndexed { index, view ->
            view.text = (valueMin + (max - valueMin) * index / (scale.size - 1)).toString()
        }
        layout.valueInput.isEnabled = isEnabled
        layout.inactivityCover.visibility = if (isEnabled) View.GONE else View.VISIBLE
        updateValue(layout)
    }

    /**
     * The slider only takes values on its steps inside its range, so the value is fitted first.
     */
    private fun updateValue(layout: ViewBatteryCardSliderBinding) {
        val step = valueStep.coerceAtLeast(1)
        val max = maxOf(valueMax, valueMin + step)
        // Clamps into the range, then rounds down to a step counted from valueMin: with min 0, max
        // 100 and step 5, current 37 gives 35 and current 120 gives 100. The text below still
        // shows the unfitted valueCurrent.
        val fitted = valueMin + (valueCurrent.coerceIn(valueMin, max) - valueMin) / step * step
        layout.valueInput.value = fitted.toFloat()
        layout.valueView.text = valueCurrent.toString()
        layout.valueView.visibility = valueVisibility.visibility
    }
}
