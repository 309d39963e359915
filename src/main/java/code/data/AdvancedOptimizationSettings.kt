package code.data

import code.utils.AppSettings
import code.utils.permissions.PermissionLogic

import com.belreren.permissions_manager.data.PermissionItem

/**
 * Describes one optional optimization: its title, the permissions it needs, and the preferences
 * for its dialogs and enabled state.
 */
interface AdvancedOptimizationSettings {

    val title: String

    val requiredPermissions: Array<PermissionItem>

    val permissionsLogicCode: PermissionLogic

    val serviceWasAutoTurnedOff: AppSettings.BooleanPref?

    val enabledPref: AppSettings.BooleanPref

    val aboutDialogNeededPref: AppSettings.DialogPref?

    val turnOnDialogNeededPref: AppSettings.BooleanPref?

    val attentionDialogNeededPref: AppSettings.DialogPref?
}
