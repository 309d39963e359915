/*
 * Builds the advanced battery optimization settings from the battery preferences, the localized
 * auto-mode label and the two battery force-stop dialog preferences; ToolsSettings uses it as a
 * lazy initializer.
 */
package code.utils.tools

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.SimpleAdvancedOptimizationSettings
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.permissions.PermissionLogic

internal object BatteryOptimizationSettingsFactory : () -> SimpleAdvancedOptimizationSettings {

    /**
     * The battery permission request code is passed twice: once as its permission list converted
     * to an array, and once as itself.
     */
    override fun invoke(): SimpleAdvancedOptimizationSettings = SimpleAdvancedOptimizationSettings(
        AppSettings.PreferenceStore.batteryEnabled,
        FileSizeHelper.getString2(R.string.auto_mode),
        PermissionLogic.ACTIVATE_ADVANCED_BATTERY_OPTIMIZATION_PERMISSION_REQUEST_LOGIC_CODE.getPermissions(null).toTypedArray(),
        PermissionLogic.ACTIVATE_ADVANCED_BATTERY_OPTIMIZATION_PERMISSION_REQUEST_LOGIC_CODE,
        AppSettings.PreferenceStore.batteryRunOnBoot,
        AppSettings.DialogPref.ABOUT_BATTERY_OPTIMIZATION_FORCE_STOP,
        AppSettings.DialogPref.ATTENTION_BATTERY_OPTIMIZATION_FORCE_STOP,
        AppSettings.PreferenceStore.batteryAutoClose
    )
}
