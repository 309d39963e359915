/*
 * Takes a one-time snapshot of battery readings from BatteryTools and the battery intent's extras,
 * formats them for display and returns a BatteryInfoData. Along the way it raises the record
 * maxima stored under SettingKey whenever a reading exceeds them. It then reads those records
 * back, so the returned maxima already include this snapshot. BatteryManagerViewModel calls it on
 * Dispatchers.Default.
 */
package code.view_model

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.BatteryInfoData
import code.utils.tools.BatteryChargeInfo
import code.utils.tools.BatteryTools
import code.utils.tools.PowerSource
import code.utils.tools.Tools.Static
import code.utils.GeneralUtils
import code.utils.AppSettings
import code.utils.AppSettings.SettingKey
import code.utils.FileSizeHelper
import kotlin.math.abs

/**
 * Each reading that can fail has its own fallback: Float.MIN_VALUE for consumption, an empty
 * string for technology, and UNKNOWN for power source.
 */
fun collectBatteryInfo(): BatteryInfoData {

    Static.logDebug(BatteryManagerViewModel.getTAG(), "collectBatteryInfo():")

    // --- Get Battery Info ---
    // --- TEMPERATURE
    val batteryTemperatureNow: Float? = BatteryTools.getTemperature2()

    // --- VOLTAGE
    val batteryVoltageNow: Float = BatteryTools.getVoltage2()

    // --- CURRENT
    val batteryCurrentNow: Float = BatteryTools.getBatteryCurrentNow2()
    // Dividing by 1000 and then multiplying by 1000 cancels out, so the result is current times
    // voltage. For example, -500 and 3.8 give -1900. The current is read again here rather than
    // reusing batteryCurrentNow.
    val batteryConsumptionNow: Float = try {
        val current: Float = BatteryTools.getBatteryCurrentNow2()
        val voltage: Float = BatteryTools.getVoltage2()
        // Float.MIN_VALUE, the smallest positive float, serves as the "unavailable" marker. Either
        // input carrying it makes the result carry it too.
        if (current != Float.MIN_VALUE && voltage != Float.MIN_VALUE) {
            (current / 1000) * voltage * 1000
        } else {
            Float.MIN_VALUE
        }
    } catch (error: Throwable) {
        error?.let {
            Static.logException(BatteryTools.getTAG(), "ERROR!!! getCurrentConsumption()", error)
        }
        Float.MIN_VALUE
    }

    // Battery update values for Settings PUT
    batteryTemperatureNow?.let { value ->
        if (value > SettingKey.BATTERY_TEMPERATURE_MAX.getFloat(60.0f)) {
            // The record only ratchets upward. Its default when unset is 60, so readings at or
            // below 60 are never saved.
            SettingKey.BATTERY_TEMPERATURE_MAX.put(value)
        }
    }
    if (batteryVoltageNow > SettingKey.BATTERY_VOLTAGE_MAX.getFloat(5.5f)) {
        SettingKey.BATTERY_VOLTAGE_MAX.put(batteryVoltageNow)
    }
    // Positive current counts as charging, and zero or negative as discharging. Charging
    // consumption and discharge current are stored with 10 percent headroom, while the other two
    // records are stored as read. For example, a discharge of -2000 against a stored 1.0 saves
    // 2200.
    if (batteryCurrentNow > 0) {
        if (batteryCurrentNow > SettingKey.BATTERY_CHARGING_CURRENT_MAX.getFloat(1.0f)) {
            SettingKey.BATTERY_CHARGING_CURRENT_MAX.put(batteryCurrentNow)
        }
        if (batteryConsumptionNow > SettingKey.BATTERY_CHARGING_CONSUMPTION_MAX.getFloat(1.0f)) {
            SettingKey.BATTERY_CHARGING_CONSUMPTION_MAX.put(batteryConsumptionNow * 1.1f)
        }
    } else {
        if (abs(batteryCurrentNow) > SettingKey.BATTERY_DISCHARGE_CURRENT_MAX.getFloat(1.0f)) {
            SettingKey.BATTERY_DISCHARGE_CURRENT_MAX.put(abs(batteryCurrentNow) * 1.1f)
        }
        if (abs(batteryConsumptionNow) > SettingKey.BATTERY_DISCHARGE_CONSUMPTION_MAX.getFloat(1.0f)) {
            SettingKey.BATTERY_DISCHARGE_CONSUMPTION_MAX.put(abs(batteryConsumptionNow))
        }
    }

    // The unit is chosen by magnitude. Values above 1000 are divided by 1000 for the watts string,
    // values above 1 use the milliwatts string, and anything else is multiplied by 1000 for
    // microwatts. For example, 1900 becomes "1.9" in watts. The MIN_VALUE marker lands in the last
    // branch.
    val batteryConsumptionNowString = abs(batteryConsumptionNow).run {
        when {
            this > 1000 -> FileSizeHelper.getStringFormatted(
                R.string.power_value_in_watts,
                GeneralUtils.formatDecimal("#.##", this / 1000)
            )
            this > 1 -> FileSizeHelper.getStringFormatted(
                R.string.power_value_in_milliwatts,
                GeneralUtils.formatDecimal("#.##", this)
            )
            else -> FileSizeHelper.getStringFormatted(
                R.string.power_value_in_microwatts,
                GeneralUtils.formatDecimal("#", this * 1000)
            )
        }
    }

    // Uses the same thresholds as consumption. For example, 1500 becomes "1.5" in amperes and 350
    // stays "350" in milliamperes.
    val batteryCurrentNowString = abs(batteryCurrentNow).run {
        when {
            this > 1000 -> FileSizeHelper.getStringFormatted(
                R.string.battery_current_value_in_amperes,
                GeneralUtils.formatDecimal("#.##", this / 1000)
            )
            this > 1 -> FileSizeHelper.getStringFormatted(
                R.string.battery_current_value_in_milliamperes,
                GeneralUtils.formatDecimal("#.##", this)
            )
            else -> FileSizeHelper.getStringFormatted(
                R.string.battery_current_value_in_microamperes,
                GeneralUtils.formatDecimal("#", this * 1000)
            )
        }
    }
    val devicePercent = BatteryTools.getPercent2()
    val currentCapacity = BatteryTools.getCurrentCapacity2()
    // A missing intent or a missing extra both give an empty string.
    val deviceTechnology: String = try {
        BatteryTools.getBatteryIntent()?.getStringExtra("technology") ?: ""
    } catch (error: Throwable) {
        error?.let {
            Static.logException(BatteryTools.getTAG(), "ERROR!!! getTechnology()", error)
        }
        ""
    }
    val batteryHealth = BatteryTools.getBatteryHealth()
    val batteryStatus: BatteryChargeInfo = BatteryTools.getBatteryStatus()
    val powerSource: PowerSource = try {
        // A null intent, or a missing extra (which defaults to -1), falls through to UNKNOWN.
        when (BatteryTools.getBatteryIntent()?.getIntExtra("plugged", -1)) {
            1 -> PowerSource.AC
            8 -> PowerSource.DOCK
            2 -> PowerSource.USB
            4 -> PowerSource.WIRELESS
            0 -> PowerSource.BATTERY
            else -> PowerSource.UNKNOWN
        }
    } catch (error: Throwable) {
        error?.let {
            Static.logException(BatteryTools.getTAG(), "ERROR!!! getPowerSource()", error)
        }
        PowerSource.UNKNOWN
    }

    // A null temperature stays null rather than being formatted. The "0.#" pattern keeps at most
    // one decimal.
    val batteryTemperature: String? = batteryTemperatureNow?.let { GeneralUtils.formatDecimal("0.#", it) }
    val batteryVoltage: String = GeneralUtils.formatDecimal("0.##", batteryVoltageNow)

    // These are read after the updates above, with the same defaults as the comparisons, so a
    // fresh record shows up immediately.
    val temperatureMax = SettingKey.BATTERY_TEMPERATURE_MAX.getFloat(60.0f)
    val voltageMax = SettingKey.BATTERY_VOLTAGE_MAX.getFloat(5.5f)
    val currentMaxDischarging = SettingKey.BATTERY_DISCHARGE_CURRENT_MAX.getFloat(1.0f)
    val currentMaxCharging = SettingKey.BATTERY_CHARGING_CURRENT_MAX.getFloat(1.0f)
    val consumptionMaxDischarging = SettingKey.BATTERY_DISCHARGE_CONSUMPTION_MAX.getFloat(1.0f)
    val consumptionMaxCharging = SettingKey.BATTERY_CHARGING_CONSUMPTION_MAX.getFloat(1.0f)
    // Only the unit preference is passed along; the temperature itself is not converted here.
    val isUseCelsiusUnit = AppSettings.useCelsius().value

    return BatteryInfoData(
        percent = devicePercent,
        capacity = currentCapacity,
        technology = deviceTechnology,
        health = batteryHealth,

        status = batteryStatus,
        powerSource = powerSource,

        temperature = batteryTemperatureNow,
        formattedTemperature = batteryTemperature,
        voltage = batteryVoltageNow,
        formattedVoltage = batteryVoltage,
        currentNow = batteryCurrentNow,
        formattedCurrentNow = batteryCurrentNowString,

        consumption = batteryConsumptionNow,
        formattedConsumption = batteryConsumptionNowString,

        temperatureMax = temperatureMax,
        voltageMax = voltageMax,

        dischargeCurrentNowMax = currentMaxDischarging,
        chargingCurrentNowMax = currentMaxCharging,
        dischargeConsumptionMax = consumptionMaxDischarging,
        chargingConsumptionMax = consumptionMaxCharging,
        isUseCelsiusUnit = isUseCelsiusUnit,
    )
}
