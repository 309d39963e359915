/*
 * Applies styled attributes to one of two view types chosen by kind. The caller supplies the
 * TypedArray.
 */
package code.ui.main_more.settings.lock_apps

import android.content.res.TypedArray
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.widget.battery.BatteryScheduleTimeView
import code.ui.widget.optimization.statusView.ScanningStatusView

/**
 * Reads the styled attributes of a view: kind 2 those of a BatteryScheduleTimeView, kind 3 those of
 * a ScanningStatusView.
 */
class EmptyDataViewCallback(private val kind: Int, private val target: Any) : (TypedArray) -> Unit {

    override fun invoke(array: TypedArray) {
        // Every kind but 2 takes the other branch, so the target must then be a ScanningStatusView
        // or the cast throws.
        when (kind) {
            // showTimeFormat is false when the attribute is unset, and a missing text becomes
            // null.
            2 -> (target as BatteryScheduleTimeView).showTimeFormat =
                array.getBoolean(R.styleable.BatteryScheduleTimeView_showTimeFormat, false)
            else -> (target as ScanningStatusView).text = array.getString(R.styleable.ScanningStatusView_text)
        }
    }
}
