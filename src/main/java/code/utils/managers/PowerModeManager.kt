/*
 * Stores which battery power mode each automatic trigger uses and writes that mode's stored device
 * settings to the system when the trigger fires. Battery-level, plug and schedule events come in
 * through the public handlers. They all end in apply, which writes the settings and records the
 * trigger's name in a shared preference. Later events read that record to know which automatic
 * mode is in force, so unplugging or leaving the schedule period can restore the mode picked on
 * the Modes tab. updateMode checks the schedule by comparing times of day in minutes, including
 * periods that cross midnight.
 */
package code.utils.managers

import android.bluetooth.BluetoothManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.provider.Settings
import code.data.BatteryPowerModeSettings
import code.data.BatteryPowerModeType
import code.utils.AppSettings
import code.utils.AppState
import code.utils.tools.Tools
import code.utils.tools.VolumeMode
import java.util.Calendar

/**
 * Switches the battery power modes automatically: a mode for a low battery, one while charging,
 * and one inside and one outside the daily schedule. Each trigger has the mode the user chose for
 * it; a mode's device settings are the ones stored for it (suffix "_ACTUAL_SETTINGS").
 */
object PowerModeManager {

    private const val TAG = "PowerModeManager"
    /**
     * Preference key prefix; the trigger's enum name is appended, so each AutoModeType keeps its
     * own stored mode int.
     */
    private const val KEY_MODE = "BATTERY_POWER_MODE_TYPE_"
    /**
     * Holds the name of the AutoModeType whose mode was applied last, or null once
     * restoreSelectedMode has ended it.
     */
    private const val KEY_ACTIVE = "BATTERY_POWER_ACTIVE_AUTO_MODE"
    /**
     * Public so other code reads and writes the Modes tab selection under this same key.
     */
    const val KEY_SELECTED_MODE = "BATTERY_POWER_MODE_SELECTED"

    private val context: Context
        get() = AppState.AppProvider.app

    /**
     * A trigger that was never saved reads as the int 0 before parsing.
     */
    fun getPowerMode(type: AutoModeType): BatteryPowerModeType =
        BatteryPowerModeType.parse(AppSettings.getPreferences().getInt(KEY_MODE + type.name, 0))

    /** Stores the mode of the trigger and applies what is due now. */
    fun savePowerMode(type: AutoModeType, mode: BatteryPowerModeType) {
        AppSettings.getPreferences().edit().putInt(KEY_MODE + type.name, mode.type).apply()
        // Re-checks the schedule at once, so a new choice for a schedule trigger takes effect
        // without waiting for the period to change; updateMode only touches schedule triggers.
        updateMode()
    }

    /**
     * Backed directly by preferences, so the record survives process restarts; apply() writes to
     * disk in the background, but the in-memory preferences change at once and the next read sees
     * the value.
     */
    private var activeAutoMode: String?
        get() = AppSettings.getPreferences().getString(KEY_ACTIVE, null)
        set(value) = AppSettings.getPreferences().edit().putString(KEY_ACTIVE, value).apply()

    /** Below the set level and not charging, the low-battery mode is applied once. */
    fun onBatteryLevelChanged(percent: Int, isCharging: Boolean) {
        if (!AppSettings.SettingKey.BATTERY_POWER_AUTO_MODE_ENABLED.getBoolean(false)) return
        // A negative percent is treated as an unknown level and ignored.
        if (isCharging || percent < 0) return
        val level = AppSettings.SettingKey.BATTERY_POWER_AUTO_MODE_LEVEL.getInt(20)
        // The activeAutoMode check stops repeated low readings from applying the mode again. With
        // level 20, readings of 19 and then 18 apply it once. After another trigger has taken
        // over, the next low reading applies it again.
        if (percent <= level && activeAutoMode != AutoModeType.AUTO_LOW.name) {
            apply(AutoModeType.AUTO_LOW)
        }
    }

    /**
     * Plugged in: a low-battery mode ends when the user asked for that, putting back the mode
     * selected on the Modes tab, and the charging mode is applied. Unplugged: the charging mode ends.
     */
    fun onPowerConnectionChanged(plugged: Boolean) {
        if (plugged) {
            // The restore happens only when the low-battery mode is the one in force and the user
            // enabled turning it off on charge.
            if (activeAutoMode == AutoModeType.AUTO_LOW.name &&
                AppSettings.SettingKey.BATTERY_TURN_OFF_LOW_POWER_MODE_WHEN_CHARGING_ENABLED.getBoolean(false)) {
                restoreSelectedMode()
            }
            // The charging mode is applied after any restore, so when both happen the charging
            // mode is what stays.
            if (getPowerMode(AutoModeType.AUTO_CHARGED) != BatteryPowerModeType.NONE) {
                apply(AutoModeType.AUTO_CHARGED)
            }
        } else if (activeAutoMode == AutoModeType.AUTO_CHARGED.name) {
            // Restoring first clears activeAutoMode. updateMode then lets the schedule's mode for
            // the present time override the Modes tab selection, when a schedule is stored and
            // enabled.
            restoreSelectedMode()
            updateMode()
        }
    }

    /**
     * Applies the schedule's mode for the period that began. With no mode chosen for outside the
     * period, its end puts back the mode selected on the Modes tab if the period's mode is in force.
     */
    fun updateScheduleMode(withinPeriod: Boolean = false, outsidePeriod: Boolean = false) {
        if (!AppSettings.SettingKey.BATTERY_POWER_SCHEDULE_MODE_ENABLED.getBoolean(false)) return
        when {
            withinPeriod -> apply(AutoModeType.SCHEDULE_WITHIN_PERIOD)
            // This NONE case has to come before the plain outsidePeriod branch. It restores only
            // while the within-period mode is in force, so a low-battery or charging mode is left
            // alone.
            outsidePeriod && getPowerMode(AutoModeType.SCHEDULE_OUTSIDE_PERIOD) == BatteryPowerModeType.NONE ->
                if (activeAutoMode == AutoModeType.SCHEDULE_WITHIN_PERIOD.name) restoreSelectedMode()
            outsidePeriod -> apply(AutoModeType.SCHEDULE_OUTSIDE_PERIOD)
        }
    }

    /** Ends the automatic mode in force: the mode selected on the Modes tab is set again. */
    private fun restoreSelectedMode() {
        // Cleared before the settings are written, so no trigger counts as active once the manual
        // selection is back.
        activeAutoMode = null
        applySettings(modeSettings(selectedMode()))
    }

    /** Applies the schedule's mode for the present time of day. */
    fun updateMode() {
        val start = AppSettings.getBatteryScheduleStartTime()
        val end = AppSettings.getBatteryScheduleEndTime()
        // When both stored times are 0, the schedule is treated as unset and nothing is evaluated.
        if (start == 0L && end == 0L) return
        // Only the hour and minute of each timestamp count; the stored dates are ignored.
        val now = minutesOfDay(System.currentTimeMillis())
        val from = minutesOfDay(start)
        val to = minutesOfDay(end)
        // End is exclusive. From 22:00 (1320) to 07:00 (420) wraps: now 23:30 (1410) is within,
        // 12:00 (720) is outside. Equal bounds give an empty range, so the time is always outside.
        val within = if (from <= to) now in from until to else now >= from || now < to
        updateScheduleMode(withinPeriod = within, outsidePeriod = !within)
    }

    /**
     * Uses the device's default time zone through Calendar.getInstance.
     */
    private fun minutesOfDay(time: Long): Int =
        Calendar.getInstance().apply { timeInMillis = time }.let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] }

    private fun apply(type: AutoModeType) {
        val mode = getPowerMode(type)
        // NONE means the trigger has no mode: nothing changes, and activeAutoMode keeps its
        // previous value.
        if (mode == BatteryPowerModeType.NONE) return
        applySettings(modeSettings(mode))
        // Recorded only after the settings were written.
        activeAutoMode = type.name
        Tools.log(TAG, "applied $mode for $type")
    }

    /** The mode picked on the Modes tab: Current until the user picks another. */
    fun selectedMode(): BatteryPowerModeType =
        BatteryPowerModeType.parse(AppSettings.getPreferences().getInt(KEY_SELECTED_MODE, BatteryPowerModeType.CURRENT.type))

    /** The stored settings of [mode]. */
    fun modeSettings(mode: BatteryPowerModeType): BatteryPowerModeSettings =
        AppSettings.getBatteryPowerModeSettings(mode.getBatteryPowerModeSettingsByType(), "_ACTUAL_SETTINGS", mode.name)

    /** Sets the device to the settings; each setting the app may not change is skipped. */
    fun applySettings(settings: BatteryPowerModeSettings) {
        val resolver = context.contentResolver
        // Brightness, timeout and haptic settings need the write-settings grant and are skipped
        // without it. Each group has its own runCatching, so one failure does not stop the rest.
        if (Settings.System.canWrite(context)) {
            runCatching {
                Settings.System.putInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    if (settings.isAutoBrightness) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                    else Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                )
                if (!settings.isAutoBrightness) {
                    // Converts a percent to the 0–255 brightness scale with integer division: 50%
                    // gives 127.
                    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, settings.brightnessPercent * 255 / 100)
                }
            }.onFailure { Tools.logW(TAG, "brightness", it) }
            runCatching {
                // Narrowed with toInt() because the system setting is an int.
                Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, settings.screenOffTimeout.toInt())
            }.onFailure { Tools.logW(TAG, "screen timeout", it) }
            runCatching {
                Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, if (settings.isHapticFeedback) 1 else 0)
            }.onFailure { Tools.logW(TAG, "haptic feedback", it) }
        }
        runCatching { ContentResolver.setMasterSyncAutomatically(settings.isSyncOn) }
            .onFailure { Tools.logW(TAG, "sync", it) }
        runCatching {
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The ringer mode is set before any stream volume.
            audio.ringerMode = when (settings.volumeMode) {
                VolumeMode.NORMAL -> AudioManager.RINGER_MODE_NORMAL
                VolumeMode.VIBRATION -> AudioManager.RINGER_MODE_VIBRATE
                VolumeMode.SILENT -> AudioManager.RINGER_MODE_SILENT
            }
            // Ring and notification levels are written only in normal mode; in vibrate or silent
            // they are left as they are.
            if (settings.volumeMode == VolumeMode.NORMAL) {
                setVolume(audio, AudioManager.STREAM_RING, settings.volumeRingPercent)
                setVolume(audio, AudioManager.STREAM_NOTIFICATION, settings.volumeNotificationPercent)
            }
            setVolume(audio, AudioManager.STREAM_MUSIC, settings.volumeMusicPercent)
            setVolume(audio, AudioManager.STREAM_SYSTEM, settings.generalVolumePercent)
        }.onFailure { Tools.logW(TAG, "volume", it) }
        runCatching {
            @Suppress("DEPRECATION")
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = settings.isWifiOn
        }.onFailure { Tools.logW(TAG, "wifi", it) }
        runCatching {
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            @Suppress("DEPRECATION", "MissingPermission")
            if (settings.isBluetoothOn) adapter?.enable() else adapter?.disable()
        }.onFailure { Tools.logW(TAG, "bluetooth", it) }
    }

    private fun setVolume(audio: AudioManager, stream: Int, percent: Int) {
        // Scales the percent to the stream's own maximum, rounding down: a maximum of 15 at 40%
        // gives 6. Flags 0 shows no volume UI.
        audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream) * percent / 100, 0)
    }
}
