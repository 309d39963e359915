/*
 * Runs the smart panel screen. It keeps an on/off flag in a shared setting and shows an options
 * menu whose entries depend on that flag. onStart pushes the flag to the view and decides whether
 * progress shows, and onRefresh sends the filtered menu. A menu click reaches onPermissionResult,
 * which rebuilds the same filtered list to map the clicked index back to an item.
 * setAutoMode(true) starts a SMART_PANEL permission request, and the callbacks built in
 * createPermissionData switch the sensor on or off. onResume marks SMART_PANEL as selected in a
 * view model scoped to the activity.
 */
package code.ui.main_more.smart_control_panel

import android.os.Bundle
import androidx.datastore.preferences.protobuf.m0
import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AppFeature
import code.data.OptionsMenuItem
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.managers.SmartPanelManager
import code.utils.notifications.NotificationType
import code.utils.permissions.PermissionLogic
import code.utils.tools.Tools
import code.view_model.FeatureTabsViewModel
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import com.belreren.permissions_manager.managers.PermissionsManager

class SmartControlPanelPresenter2(
        private val viewModelFactory: ViewModelProvider.Factory) :
        BasePresenter<SmartControlPanelView>(), SmartControlPanelPresenter {

    /**
     * Shared setting that filterVisibleItems and onStart read and setSmartEnabled writes.
     */
    private val enabledSetting =
            AppSettings.smartPanelEnabledSetting

    /**
     * Full menu before filtering; its order sets the index each visible entry gets in the dialog.
     */
    private val optionsMenuItems: List<OptionsMenuItem> by lazy {
        listOf(
                OptionsMenuItem.SHOW_INFO,
                OptionsMenuItem.HIDE_INFO

        )
    }

    /**
     * SHOW_INFO is kept only while the setting is on, HIDE_INFO only while it is off, and every
     * other item always; e.g. with the setting on, [SHOW_INFO, HIDE_INFO] becomes [SHOW_INFO].
     */
    fun filterVisibleItems(items: List<OptionsMenuItem>): ArrayList<OptionsMenuItem> {
        val isEnabled = enabledSetting.value

        return items.filterTo(ArrayList()) { item ->
            when (item) {
                OptionsMenuItem.SHOW_INFO -> isEnabled
                OptionsMenuItem.HIDE_INFO -> !isEnabled
                else -> true
            }
        }
    }

    override fun createPermissionData(logic: LogicProvider, bundle: Bundle?): PermissionRequestBuilder? {
        var builder: PermissionRequestBuilder? = null
        // Only SMART_PANEL gets a builder with callbacks: a grant stores the current time, turns
        // the sensor on and shows progress, while a denial turns the sensor off and hides
        // progress.
        if (logic == PermissionLogic.SMART_PANEL) {
            builder = PermissionRequestBuilder(logic).apply {
                setCallbacks(
                        onGranted = {
                            AppSettings.SettingKey.LAST_TIME_SHOW_SMART_PANEL_TURNED_ON_DIALOG.set(System.currentTimeMillis())
                            setSensorEnabled(true)
                            view?.setProgressVisible(true)
                        },
                        onDenied = {
                            setSensorEnabled(false)
                            view?.setProgressVisible(false)
                        }
                )
            }
        } else {
            super.createPermissionData(logic, bundle)
        }
        return builder
    }

    override fun onStart() {
        super.onStart()
        setSmartEnabled(enabledSetting.value)
        view?.showEmptyState()
        // Progress shows only when the panel setting is on and notification permission is already
        // held.
        view?.setProgressVisible(
                AppSettings.isSmartPanelEnabled() &&
                        PermissionsManager.hasPermissions(
                                AppProvider.app,
                                PermissionItem(
                                        PermissionType.SHOW_NOTIFICATIONS,
                                        FileSizeHelper.getString(R.string.permission_reason_show_notifications_for_smart_panel),
                                        null
                                )
                        )

        )
    }

    override fun setSmartEnabled(value: Boolean) {
        enabledSetting.set(value)
        view?.setEnabledState(value)
    }

    override fun setAutoMode(isAuto: Boolean) {
        if(isAuto) {
            // The grant or denial comes back through the callbacks set in createPermissionData.
            requestPermission(PermissionLogic.SMART_PANEL, null)
        }else {
            view?.showError()
        }
    }

    override fun onPermissionResult(dialogType: DialogType, which: Int): Boolean {
        when (dialogType) {
            DialogType.OPTIONS_DIALOG_WINDOW -> {
                // Filters again so that which indexes the same entries onRefresh showed; an index
                // past the end is logged instead of acted on.
                val visibleItems = filterVisibleItems(optionsMenuItems)
                val item = visibleItems.getOrNull(which)
                if (item != null) {
                    when (item) {
                        // SHOW_INFO, which is visible only while enabled, turns the setting off,
                        // and HIDE_INFO turns it on.
                        OptionsMenuItem.SHOW_INFO -> setSmartEnabled(false)
                        OptionsMenuItem.HIDE_INFO -> setSmartEnabled(true)
                        else -> Tools.logError(
                                tag, "Unhandled main option $item"
                        )
                    }
                } else {
                    Tools.logError(
                            tag, "Unhandled menu item with index $which"
                    )
                }
            }

            else -> {}
        }
        // Every dialog type is reported as handled.
        return true
    }

    override fun onRefresh() {
        val visibleItems = filterVisibleItems(optionsMenuItems)
        view?.showItems(
                FileSizeHelper.getString(R.string.menu),
                visibleItems

        )
    }

    /**
     * Scoped to the host activity; lazy keeps whatever the first access returns, including null if
     * no activity was attached at that moment.
     */
    private val viewModel: FeatureTabsViewModel? by lazy {
        view?.baseActivity?.let { activity ->
            ViewModelProvider(activity, viewModelFactory)[FeatureTabsViewModel::class.java]
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onFeatureSelected(AppFeature.SMART_PANEL)
    }


    override fun setSensorEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabling is left entirely to SmartPanelManager.
            SmartPanelManager.enable()
        } else {
            // resolves the manager's log tag; the result is not used
            // Disabling clears the flag, removes the panel notification, turns real-time
            // protection off and blocks automatic re-enabling.
            AppSettings.SettingKey.SMART_PANEL_ENABLE.set(false)
            NotificationType.SMART_PANEL.cancel()
            AppSettings.SettingKey.REAL_TIME_PROTECTION_ENABLE.update(false)
            AppSettings.SettingKey.CAN_ENABLE_AUTOMATICALLY_SMART_PANEL.set(false)
        }
    }
}
