/*
 * Stores the battery screen's alert choices in AppSettings and reads them back into the view. The
 * view calls the setters as the user moves switches and sliders; each setter writes one setting,
 * and onStart shows them all again. The options menu leads to a second dialog that picks Celsius
 * or Fahrenheit, after which onStartOptimize and onBackPressed run.
 */
package code.ui.main_optimization.battery.manage_state

import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.tools.Tools
import code.view_model.observeEvents

/**
 * Presenter of the battery state screen: the four battery alerts (maximum and minimum charge,
 * overheat and overcool), each switched on or off with its threshold.
 */
class BatteryManageStatePresenterImpl(
    val viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<BatteryManageStatePresenter>(), BatteryManageStateView {

    /**
     * Called as a function in onStart to get the view model whose events ManageStateEventHandler
     * receives.
     */
    private val stateViewModel = ManageStateViewModelLazy(this, viewModelFactory)

    /**
     * Settings are shown before events are observed, so the view starts from the stored values.
     */
    override fun onStart() {
        super.onStart()
        showSettings()
        observeEvents(stateViewModel(), ManageStateEventHandler(this))
    }

    private fun showSettings() {
        // Does nothing when no view is attached; the next onStart shows the settings again.
        val view = view ?: return
        view.onItemToggled(AppSettings.batteryMaxChargeNotifyLevel.value, AppSettings.batteryMaxChargeNotifyEnabled.value)
        view.onOptionChanged(AppSettings.batteryMinChargeNotifyLevel.value, AppSettings.batteryMinChargeNotifyEnabled.value)
        // Thresholds are stored as Float and truncated for the view, so 45.9 shows as 45.
        view.onItemChecked(AppSettings.overheatAlertThreshold.value.value.toInt(), AppSettings.overheatAlertEnabled.value.value)
        view.onSettingChanged(AppSettings.overcoolAlertThreshold.value.value.toInt(), AppSettings.overcoolAlertEnabled.value.value)
        view.onAutoModeChanged(true)
    }

    // Maximum charge alert
    override fun setVisibleState(visible: Boolean) {
        AppSettings.batteryMaxChargeNotifyEnabled.set(visible)
    }

    override fun showProgress(batteryLevel: Int) {
        AppSettings.batteryMaxChargeNotifyLevel.value = batteryLevel
    }

    // Minimum charge alert
    override fun setEnabledState(isEnabled: Boolean) {
        AppSettings.batteryMinChargeNotifyEnabled.set(isEnabled)
    }

    override fun setProgressValue(value: Int) {
        AppSettings.batteryMinChargeNotifyLevel.value = value
    }

    // Overheat alert
    override fun setSwitchChecked(isChecked: Boolean) {
        AppSettings.overheatAlertEnabled.value.set(isChecked)
        // Only switching off runs ClearOverheatNotifyAction; switching on only stores the flag.
        if (!isChecked) ClearOverheatNotifyAction().invoke()
    }

    override fun setBatteryLevelText(batteryLevel: Int) {
        // Stored as a Float, so a slider value of 45 is saved as 45.0 and read back by
        // showSettings as 45.
        AppSettings.overheatAlertThreshold.value.value = batteryLevel.toFloat()
    }

    // Overcool alert
    override fun setAutoOptimizeEnabled(enabled: Boolean) {
        AppSettings.overcoolAlertEnabled.value.set(enabled)
        if (!enabled) ClearOvercoolNotifyAction().invoke()
    }

    override fun setThreshold(threshold: Int) {
        AppSettings.overcoolAlertThreshold.value.value = threshold.toFloat()
    }

    /**
     * The screen's options menu.
     */
    override fun refreshList() {
        // Lists a single item, temperature units, so position 0 in checkAppState is that item.
        view?.onAppSelected(
            DialogType.BATTERY_MAIN_MENU,
            arrayListOf(OptionsMenuItem.TEMPERATURE_UNITS),
            FileSizeHelper.getString2(R.string.menu)
        )
    }

    /**
     * A choice in the options menu; position is the index in the list shown for that type.
     */
    override fun checkAppState(batterySaver: DialogType, position: Int): Boolean {
        // Returns false only for dialog types other than the two menus built here.
        when (batterySaver) {
            // Other positions of the main menu do nothing but still count as handled.
            DialogType.BATTERY_MAIN_MENU -> if (position == 0) {
                view?.onAppSelected(
                    DialogType.BATTERY_SELECT_TEMPERATURE_UNITS_MENU,
                    arrayListOf(OptionsMenuItem.TEMPERATURE_UNIT_CELSIUS, OptionsMenuItem.TEMPERATURE_UNIT_FAHRENHEIT),
                    FileSizeHelper.getString2(R.string.text_choose_temperature_units)
                )
            }
            DialogType.BATTERY_SELECT_TEMPERATURE_UNITS_MENU -> {
                // The position follows the order of the units list: 0 is Celsius and 1 is
                // Fahrenheit.
                when (position) {
                    0 -> AppSettings.useCelsius().set(true)
                    1 -> AppSettings.useCelsius().set(false)
                    else -> Tools.log(TAG, "Unhandled temperature unit $position")
                }
                // The temperature sliders show their values in the chosen unit.
                view?.onStartOptimize()
                view?.onBackPressed()
            }
            else -> return false
        }
        return true
    }
}
