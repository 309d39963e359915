/*
 * Copies styled attributes from a TypedArray into a BatteryCardSliderView, keeping the view's
 * current value for any attribute left unset.
 */
package code.ui.widget.battery

import android.content.res.TypedArray

class BatteryCardSliderAttributesReader(private val view:BatteryCardSliderView):(TypedArray)->Unit {

	override fun invoke(ta:TypedArray) {

		with(view){

			label = ta.getString(1)

			valueMax = ta.getInteger(4, valueMax)

			valueMin = ta.getInteger(3, valueMin)

			valueStep = ta.getInteger(0, valueStep)

			// Max and min are read first, so the fallback current value is clamped to the new
			// range.
			valueCurrent = ta.getInteger(2, valueCurrent.coerceIn(valueMin, valueMax))

			valueVisibility = ta.getInt(5, -1).takeIf{it >= 0}?.run{BatteryCardSliderView.ValueVisibility.values()[this]} ?: valueVisibility
		}
	}
}
