/*
 * Drives the battery screen's options dialogs and the work done when that screen starts. refresh
 * shows a one-entry main menu. onAppItemAction gets the dialog type and the picked index: from the
 * main menu it opens the temperature-unit menu, and from that menu it stores the chosen unit in
 * AppSettings. onStart uses any pending open action to choose where to navigate, then logs the
 * analytics event and marks the battery feature as selected.
 */
package code.ui.main_optimization.battery._self

import androidx.lifecycle.ViewModelProvider

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.AppFeature
import code.data.OptionsMenuItem
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.managers.AnalyticsManager
import code.utils.tools.Tools
import code.view_model.FeatureTabsViewModel
import code.view_model.OpenActionViewModel
import code.view_model.resetIfMatches

class BatteryOptionsPresenter(val viewModelFactory: ViewModelProvider.Factory) : BasePresenter<BatteryFragmentView>(), BatteryFragmentPresenter {

    /**
     * Both view models are tied to the host activity, so they are shared with anything that asks
     * that activity with the same factory. lazy keeps its first result, so if view or its activity
     * is null on first access, the property stays null for the life of this presenter.
     */
    private val batteryViewModel: OpenActionViewModel? by lazy {
        view?.baseActivity?.let { activity ->
            ViewModelProvider(activity, viewModelFactory).get(OpenActionViewModel::class.java)
        }
    }

    private val statusViewModel: FeatureTabsViewModel? by lazy {
        view?.baseActivity?.let { activity ->
            ViewModelProvider(activity, viewModelFactory).get(FeatureTabsViewModel::class.java)
        }
    }

    override fun onAppItemAction(type: DialogType, id: Int) {
        when (type) {
            DialogType.BATTERY_MAIN_MENU -> {
                val mainMenuItems = arrayListOf(OptionsMenuItem.TEMPERATURE_UNITS)
                // id is the position in the list that was shown. Only 0 matches here; any other
                // value, negative ones included, makes getOrNull return null and is only logged.
                when (mainMenuItems.getOrNull(id)) {
                    OptionsMenuItem.TEMPERATURE_UNITS -> {
                        val temperatureItems = arrayListOf(OptionsMenuItem.TEMPERATURE_UNIT_CELSIUS, OptionsMenuItem.TEMPERATURE_UNIT_FAHRENHEIT)
                        view?.showScanResult(DialogType.BATTERY_SELECT_TEMPERATURE_UNITS_MENU, temperatureItems, FileSizeHelper.getString2(R.string.text_choose_temperature_units))
                    }
                    else -> Tools.Static.log(this.TAG,"Unhandled main option $id")
                }
            }
            DialogType.BATTERY_SELECT_TEMPERATURE_UNITS_MENU -> {
                // This list must keep the same order as the one shown from the main menu, because
                // the picked index is resolved against it: 0 stores Celsius, 1 stores Fahrenheit,
                // and 2 is only logged.
                val temperatureItems = arrayListOf(OptionsMenuItem.TEMPERATURE_UNIT_CELSIUS, OptionsMenuItem.TEMPERATURE_UNIT_FAHRENHEIT)
                when (temperatureItems.getOrNull(id)) {
                    OptionsMenuItem.TEMPERATURE_UNIT_CELSIUS -> AppSettings.useCelsius().set(true)
                    OptionsMenuItem.TEMPERATURE_UNIT_FAHRENHEIT -> AppSettings.useCelsius().set(false)
                    else -> Tools.Static.log(this.TAG,"Unhandled main option $id")
                }
            }
            else -> {}
        }
    }

    override fun refresh() {
        val mainMenuItems = arrayListOf(OptionsMenuItem.TEMPERATURE_UNITS)

        view?.showScanResult(DialogType.BATTERY_MAIN_MENU, mainMenuItems, FileSizeHelper.getString2(R.string.menu))
    }

    override fun onStart() {
        super.onStart()
        // OpenBatteryDrainingApps and OpenBatterySaveRecommendation both make the lambda return
        // true, so each is handled once.
        batteryViewModel.resetIfMatches {
            when (it) {
                is OpenActionViewModel.OpenBatteryDrainingApps -> {
                    view?.navigateToDefault()
                    true
                }
                is OpenActionViewModel.OpenBatterySaveRecommendation -> {
                    view?.navigateToAction()
                    true
                }
                else -> false // any other action is ignored
            }
        }
        // Sent on every onStart, after the pending open action has been checked.
        AnalyticsManager.AnalyticsEvent.BATTERY.send()
        statusViewModel?.onFeatureSelected(AppFeature.BATTERY)
    }

}
