/*
 * Plain holder that implements AdvancedOptimizationSettings by storing each constructor argument
 * as the matching property; the dialog and auto-turn-off preferences may be null.
 */
package code.data

import code.utils.AppSettings
import code.utils.permissions.PermissionLogic
import com.belreren.permissions_manager.data.PermissionItem

class SimpleAdvancedOptimizationSettings(
    override val enabledPref: AppSettings.BooleanPref,
    override var title: String,
    override val requiredPermissions: Array<PermissionItem>,
    override val permissionsLogicCode: PermissionLogic,
    override val turnOnDialogNeededPref: AppSettings.BooleanPref?,
    override val aboutDialogNeededPref: AppSettings.DialogPref?,
    override val attentionDialogNeededPref: AppSettings.DialogPref?,
    override val serviceWasAutoTurnedOff: AppSettings.BooleanPref?,
) : AdvancedOptimizationSettings
