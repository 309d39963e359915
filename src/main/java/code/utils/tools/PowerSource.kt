/*
 * The power sources a battery can be charged from, each with a title string and an icon. BATTERY
 * stands for running on battery and is the only source with the discharging icon.
 */
package code.utils.tools

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper

/**
 * What the battery is charged from.
 */
enum class PowerSource(@StringRes private val titleRes: Int, @DrawableRes val iconRes: Int) {
    UNKNOWN(R.string.battery_power_source_unknown, R.drawable.ic_battery_charging),
    AC(R.string.battery_power_source_ac, R.drawable.ic_battery_charging),
    USB(R.string.battery_power_source_usb, R.drawable.ic_battery_charging),
    WIRELESS(R.string.battery_power_source_wireless, R.drawable.ic_battery_charging),
    DOCK(R.string.battery_power_source_dock, R.drawable.ic_battery_charging),
    BATTERY(R.string.battery_power_source_battery, R.drawable.ic_battery_discharging);

    /**
     * The title is resolved through FileSizeHelper on every read instead of being stored.
     */
    val title: String
        get() = FileSizeHelper.getString(titleRes)
}
