/*
 * Gives battery health values a title taken from string resources. Callers rely on the entry order
 * matching the system's health codes, so reordering or inserting entries changes which value a
 * code maps to.
 */
package code.utils.tools

import androidx.annotation.StringRes
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper

/**
 * Battery health as BatteryManager reports it, in the order of its BATTERY_HEALTH_ codes.
 */
enum class BatteryHealth(@StringRes private val titleRes: Int) {
    UNKNOWN(R.string.battery_health_unknown),
    GOOD(R.string.battery_health_good),
    OVERHEAT(R.string.battery_health_overheat),
    DEAD(R.string.battery_health_dead),
    OVER_VOLTAGE(R.string.battery_health_over_voltage),
    UNSPECIFIED_FAILURE(R.string.battery_health_unspecified_failure),
    COLD(R.string.battery_health_cold);

    val title: String
        get() = FileSizeHelper.getString(titleRes)
}
