package code.ui.main_optimization.battery.tab_operating_modes

import android.view.View
import code.utils.tools.Tools
import com.google.android.material.timepicker.e

/**
 * On click, reads W6 and X6 from the picker and passes them, in that order, to onTimeSelected.
 */
internal class ApplyTimeClickListener(
    val owner: BatteryOperatingModesFragment,
    val timePicker: e,
    val onTimeSelected: (Int, Int) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val timePicker = timePicker
        Tools.Static
        timePicker.W6()
        timePicker.X6()
        onTimeSelected(timePicker.W6(), timePicker.X6())
    }
}
