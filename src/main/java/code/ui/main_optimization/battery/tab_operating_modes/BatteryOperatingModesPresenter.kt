/*
 * Reads the battery operating mode settings from AppSettings and PowerModeManager into the view,
 * and writes the user's choices back. showState runs on each start and ends with refreshSchedule,
 * which the time listeners and the schedule switch also call to redraw the start and end times.
 * Select dialogs store the list they show in shownItems, so getPowerModeType can map a position
 * back to a mode. Choices that need a permission check it first and fall back to the stored state
 * when it is missing.
 */
package code.ui.main_optimization.battery.tab_operating_modes

import android.os.Bundle
import android.text.format.DateFormat
import androidx.lifecycle.ViewModelProvider
import code.data.BatteryPowerModeSettings
import code.data.BatteryPowerModeType
import code.data.OptionsMenuItem
import code.ui.main_optimization.battery._base.BaseBatteryTabPresenter
import code.utils.AppSettings
import code.utils.AppState
import code.utils.interfaces.DialogType
import code.utils.managers.AutoModeType
import code.utils.managers.PowerModeManager
import code.utils.permissions.PermissionLogic
import com.belreren.permissions_manager.managers.PermissionsManager
import java.util.Calendar

/**
 * Presenter of the operating modes tab: the power mode in use, the automatic mode for a low or
 * charging battery and the scheduled mode with its start and end times.
 */
class BatteryOperatingModesPresenter(
    viewModelFactory: ViewModelProvider.Factory
) : BaseBatteryTabPresenter<BatteryOperatingModesView>(viewModelFactory) {

    /**
     * Gets the hour and minute picked in the time dialog.
     */
    interface TimeSelectedCallback : (Int, Int) -> Unit

    /**
     * The modes offered in the select dialogs.
     */
    val powerModeItems: List<OptionsMenuItem> = listOf(
        OptionsMenuItem.BATTERY_POWER_MODE_CURRENT,
        OptionsMenuItem.BATTERY_POWER_MODE_SMART,
        OptionsMenuItem.BATTERY_POWER_MODE_MAX,
        OptionsMenuItem.BATTERY_POWER_MODE_SLEEP
    )

    /**
     * Starts as the full list and is replaced by every onSelectPowerModeClick, so positions refer
     * to the last list shown.
     */
    private var shownItems: List<OptionsMenuItem> = powerModeItems

    override fun onStart() {
        super.onStart()
        showState()
    }

    private fun showState() {
        val view = view ?: return
        // Automatic mode defaults to off, and its battery level to 20, when nothing is stored.
        view.setModeChecked(AppSettings.SettingKey.BATTERY_POWER_AUTO_MODE_ENABLED.getBoolean(false))
        view.setModeIndex(AppSettings.SettingKey.BATTERY_POWER_AUTO_MODE_LEVEL.getInt(20))
        view.setTurnOffWhenChargingChecked(
            AppSettings.SettingKey.BATTERY_TURN_OFF_LOW_POWER_MODE_WHEN_CHARGING_ENABLED.getBoolean(false)
        )
        // The low-battery mode title is left as it is when that mode is NONE; the other three
        // titles are always set.
        PowerModeManager.getPowerMode(AutoModeType.AUTO_LOW).takeIf { it != BatteryPowerModeType.NONE }?.let { view.showModeTitle(it.title) }
        view.showChargedModeTitle(PowerModeManager.getPowerMode(AutoModeType.AUTO_CHARGED).title)
        view.showWithinPeriodModeTitle(PowerModeManager.getPowerMode(AutoModeType.SCHEDULE_WITHIN_PERIOD).title)
        view.showOutsidePeriodModeTitle(PowerModeManager.getPowerMode(AutoModeType.SCHEDULE_OUTSIDE_PERIOD).title)
        showSelectedMode(PowerModeManager.selectedMode())
        refreshSchedule()
    }

    private fun showSelectedMode(mode: BatteryPowerModeType) {
        // CURRENT and every other type fall through to resetModeSettings.
        when (mode) {
            BatteryPowerModeType.SMART -> view?.setSmartModeSelected()
            BatteryPowerModeType.MAX -> view?.showModeMenu()
            BatteryPowerModeType.SLEEP -> view?.hideModeMenu()
            else -> view?.resetModeSettings()
        }
    }

    /**
     * Asks PermissionsManager about every permission that the logic lists for a null argument.
     */
    private fun isGranted(logic: PermissionLogic): Boolean =
        PermissionsManager.hasPermissions(AppState.AppProvider.app, *logic.getPermissions(null).toTypedArray())

    /**
     * The radio button picks the mode and applies its settings; a tap on the mode opens its
     * settings.
     */
    fun requestPowerMode(logic: PermissionLogic, type: BatteryPowerModeType) {
        // Without permission, the request is started and the view is set back to the stored mode,
        // so the tapped radio button does not stay selected.
        if (!isGranted(logic)) {
            requestPermissions(logic, null)
            showSelectedMode(PowerModeManager.selectedMode())
        } else if (logic == PermissionLogic.BATTERY_MANAGER_DETAIL_BATTERY_MODE) {
            view?.showModeSettings(PowerModeManager.modeSettings(type))
        } else {
            AppSettings.getPreferences().edit().putInt(PowerModeManager.KEY_SELECTED_MODE, type.type).apply()
            PowerModeManager.applySettings(PowerModeManager.modeSettings(type))
            showSelectedMode(type)
        }
        // Runs on every path, including the permission request.
        view?.setModeActive(false)
    }

    /**
     * Turns the automatic mode (CUSTOM_TYPE true) or the scheduled mode on.
     */
    fun requestPermission(logic: PermissionLogic, bundle: Bundle?) {
        // A missing bundle or a missing key counts as the scheduled mode.
        val automatic = bundle?.getBoolean("CUSTOM_TYPE", false) ?: false
        // Granted is read before the request starts, so when permission is missing, false is saved
        // and the switch is set off while the request is made.
        val granted = isGranted(logic)
        if (!granted) requestPermissions(logic, bundle)
        if (automatic) {
            AppSettings.SettingKey.BATTERY_POWER_AUTO_MODE_ENABLED.save(granted)
            view?.setModeChecked(granted)
        } else {
            AppSettings.SettingKey.BATTERY_POWER_SCHEDULE_MODE_ENABLED.save(granted)
            view?.setModeEnabled(granted)
            // Only the scheduled path calls updateMode, and only when permission is already held.
            if (granted) PowerModeManager.updateMode()
        }
        view?.setModeActive(false)
    }

    fun onScheduleModeSwitched(enabled: Boolean) {
        AppSettings.SettingKey.BATTERY_POWER_SCHEDULE_MODE_ENABLED.save(enabled)
        refreshSchedule()
    }

    fun onSelectPowerModeClick(type: DialogType, items: List<OptionsMenuItem>) {
        shownItems = items
        view?.showSelectPowerModeDialog(type, items)
    }

    /**
     * The mode at a position of the list last shown in a select dialog.
     */
    fun getPowerModeType(position: Int): BatteryPowerModeType =
        when (shownItems.getOrNull(position)) {
            // A position outside the list, or the CURRENT item, gives CURRENT; with the list
            // SMART, SLEEP, position 1 gives SLEEP.
            OptionsMenuItem.BATTERY_POWER_MODE_SMART -> BatteryPowerModeType.SMART
            OptionsMenuItem.BATTERY_POWER_MODE_MAX -> BatteryPowerModeType.MAX
            OptionsMenuItem.BATTERY_POWER_MODE_SLEEP -> BatteryPowerModeType.SLEEP
            else -> BatteryPowerModeType.CURRENT
        }

    fun saveSettings(settings: BatteryPowerModeSettings) {
        AppSettings.saveBatteryPowerModeSettings(settings, "_ACTUAL_SETTINGS", settings.powerModeType.name)
        // Settings of a mode that is not selected are only stored, not applied.
        if (settings.powerModeType == PowerModeManager.selectedMode()) {
            PowerModeManager.applySettings(settings)
        }
    }

    /**
     * A time of 0 (not set yet) starts the picker at the present time.
     */
    fun showTimePicker(time: Long, callback: TimeSelectedCallback) {
        val calendar = Calendar.getInstance()
        // Any time of 0 or below leaves the calendar at now.
        if (time > 0L) calendar.timeInMillis = time
        view?.showModeItem(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], callback)
    }

    /**
     * Start and end must be different times of day.
     */
    fun isScheduleValid(startTime: Long, endTime: Long): Boolean {
        // A time that is not set yet can't clash, so the check passes.
        if (startTime == 0L || endTime == 0L) return true
        val start = Calendar.getInstance().apply { timeInMillis = startTime }
        val end = Calendar.getInstance().apply { timeInMillis = endTime }
        // Only hour and minute are compared, so 22:00 today against 22:00 tomorrow is invalid and
        // closes the mode screen.
        val valid = start[Calendar.HOUR_OF_DAY] != end[Calendar.HOUR_OF_DAY] || start[Calendar.MINUTE] != end[Calendar.MINUTE]
        if (!valid) view?.closeModeScreen()
        return valid
    }

    fun refreshSchedule() {
        val view = view ?: return
        view.setModeEnabled(AppSettings.SettingKey.BATTERY_POWER_SCHEDULE_MODE_ENABLED.getBoolean(false))
        val start = AppSettings.getBatteryScheduleStartTime()
        val end = AppSettings.getBatteryScheduleEndTime()
        // A time that is not set yet leaves its fields as they were.
        if (start > 0L) getScheduleTexts(start).let { view.showModeDialog(it.first, it.second, it.third) }
        if (end > 0L) getScheduleTexts(end).let { view.showModeConfirm(it.first, it.second, it.third) }
    }

    /**
     * Hours, minutes and the AM/PM mark of a time, as the device clock shows them; the mark is
     * empty on a 24-hour clock.
     */
    fun getScheduleTexts(time: Long): Triple<String, String, String> {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        val is24Hour = DateFormat.is24HourFormat(AppState.AppProvider.app)
        // Calendar.HOUR runs from 0 to 11, so 0 becomes 12: 00:05 on a 12-hour clock gives 12, 05,
        // AM.
        val hour = if (is24Hour) calendar[Calendar.HOUR_OF_DAY] else (calendar[Calendar.HOUR].takeIf { it != 0 } ?: 12)
        val mark = if (is24Hour) "" else if (calendar[Calendar.AM_PM] == Calendar.AM) "AM" else "PM"
        // Both numbers are padded to two digits, so 13:07 on a 24-hour clock gives 13, 07 and an
        // empty mark.
        return Triple(hour.toString().padStart(2, '0'), calendar[Calendar.MINUTE].toString().padStart(2, '0'), mark)
    }
}
