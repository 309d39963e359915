package code.data;

import code.utils.AppSettings;
import code.utils.permissions.PermissionLogic;

import com.belreren.permissions_manager.data.Permission;

/**
 * Describes one optional optimization: its title, the permissions it needs, and the preferences
 * for its dialogs and enabled state.
 */
public interface AdvancedOptimizationSettings {

    String getTitle();

    Permission[] getRequiredPermissions();

    PermissionLogic getPermissionsLogicCode();

    AppSettings.BooleanPref getServiceWasAutoTurnedOff();

    AppSettings.BooleanPref getEnabledPref();

    AppSettings.DialogPref getAboutDialogNeededPref();

    AppSettings.BooleanPref getTurnOnDialogNeededPref();

    AppSettings.DialogPref getAttentionDialogNeededPref();
}
