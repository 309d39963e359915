package code.ui.widget.battery

import android.view.View
import code.databinding.ViewBatteryPowerModeBinding

class BatteryPowerModeClickListener(
    val binding: ViewBatteryPowerModeBinding,
    val powerModeView: BatteryPowerModeView,
) : View.OnClickListener {
    /**
     * Acts only while rbMode is unselected and the view is unchecked; a null radioClickListener is
     * skipped.
     */
    override fun onClick(v: View?) {
        if (!binding.rbMode.isSelected) {
            binding.rbMode.isSelected = false
            if (!powerModeView.checked) powerModeView.radioClickListener?.invoke()
        }
    }
}
