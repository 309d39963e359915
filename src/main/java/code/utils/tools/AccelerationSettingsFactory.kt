/*
 * Builds the advanced acceleration settings from the acceleration preferences, the localized
 * auto-mode label and the two acceleration force-stop dialog preferences; ToolsSettings uses it as
 * a lazy initializer.
 */
package code.utils.tools

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.SimpleAdvancedOptimizationSettings
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.permissions.PermissionLogic

internal object AccelerationSettingsFactory : () -> SimpleAdvancedOptimizationSettings {

    /**
     * The acceleration permission request code is passed twice: once as its permission list
     * converted to an array, and once as itself.
     */
    override fun invoke(): SimpleAdvancedOptimizationSettings = SimpleAdvancedOptimizationSettings(
        AppSettings.PreferenceStore.accelerationEnabled,
        FileSizeHelper.getString2(R.string.auto_mode),
        PermissionLogic.ACTIVATE_ADVANCED_ACCELERATION_PERMISSION_REQUEST_LOGIC_CODE.getPermissions(null).toTypedArray(),
        PermissionLogic.ACTIVATE_ADVANCED_ACCELERATION_PERMISSION_REQUEST_LOGIC_CODE,
        AppSettings.PreferenceStore.accelerationRunOnBoot,
        AppSettings.DialogPref.ABOUT_ACCELERATION_FORCE_STOP,
        AppSettings.DialogPref.ATTENTION_ACCELERATION_FORCE_STOP,
        AppSettings.PreferenceStore.accelerationAutoClose
    )
}
