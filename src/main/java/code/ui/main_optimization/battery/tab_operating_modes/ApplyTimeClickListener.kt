package code.ui.main_optimization.battery.tab_operating_modes

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker

/**
 * On click, reads the hour and the minute from the picker and passes them, in that order, to
 * onTimeSelected.
 */
internal class ApplyTimeClickListener(
    val owner: BatteryOperatingModesFragment,
    val timePicker: MaterialTimePicker,
    val onTimeSelected: (Int, Int) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val timePicker = timePicker
        timePicker.hour
        timePicker.minute
        onTimeSelected(timePicker.hour, timePicker.minute)
    }
}
