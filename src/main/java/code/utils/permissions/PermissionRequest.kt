/*
 * Describes single permission requests, one kind of which also counts as done when its grant was
 * saved for a logic code.
 */
package code.utils.permissions

import code.utils.AppSettings

/** One permission a [PermissionManager] asks for, with the text its dialog shows. */
open class PermissionRequest(val permissionType: PermissionType, val text: String?)

/**
 * A request made once per code: it also counts as done once the manager recorded it granted for
 * this code (AppSettings.saveUniquePermissionState).
 */
class UniquePermissionRequest(permissionType: PermissionType, text: String?, val uniqueCode: PermissionLogic) :
    PermissionRequest(permissionType, text) {
    /**
     * Reads the state saved for this permission type's name together with the logic's name.
     */
    fun isExtraSatisfied(): Boolean =
        AppSettings.getUniquePermissionState(permissionType.name, uniqueCode.name)
}
