/*
 * Click handler for the power-mode row that forwards a click to the view's radioClickListener only
 * while iconEnd isn't selected and the view isn't checked.
 */
package code.ui.widget.battery

import android.view.View
import code.databinding.RelativeLayoutViewBinding

class BatteryPowerModeClickListener(
    val binding: RelativeLayoutViewBinding,
    val powerModeView: BatteryPowerModeView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!binding.iconEnd.isSelected) {
            binding.iconEnd.isSelected = false
            if (!powerModeView.checked) powerModeView.radioClickListener?.invoke()
        }
    }
}
