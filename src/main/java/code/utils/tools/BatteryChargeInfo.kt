/*
 * Turns battery charging-status values into titled enum entries. The ordinal is the only link to
 * the system code, so the entries must keep this order, and inserting one would shift every later
 * mapping.
 */
package code.utils.tools

import androidx.annotation.StringRes
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper

/**
 * Charging status, in the order of BatteryManager's BATTERY_STATUS_ codes: CHARGING is ordinal 1
 * and FULL ordinal 4, as BatteryChangeReceiver and BatteryTabInfoFragment expect.
 */
enum class BatteryChargeInfo(@StringRes private val titleRes: Int) {
    UNKNOWN(R.string.battery_status_unknown),
    CHARGING(R.string.battery_status_charging),
    DISCHARGING(R.string.battery_status_discharging),
    NOT_CHARGING(R.string.battery_status_not_charging),
    FULL(R.string.battery_status_full);

    /**
     * Looked up from resources on every read rather than stored in the entry.
     */
    val title: String
        get() = FileSizeHelper.getString(titleRes)
}
