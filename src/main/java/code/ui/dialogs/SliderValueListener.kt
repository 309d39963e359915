/*
 * Passes slider values to an Int callback, truncating toward zero (2.9 becomes 2) and ignoring
 * fromUser.
 */
package code.ui.dialogs

import com.google.android.material.slider.Slider

class SliderValueListener(private val onValueChanges: (value: Int) -> Unit) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        onValueChanges(value.toInt())
    }
}
