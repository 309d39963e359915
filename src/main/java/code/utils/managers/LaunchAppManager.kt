/*
 * Answers whether the cleaning service may run, checked on every call.
 */
package code.utils.managers

import code.utils.AppState
import code.utils.permissions.PermissionType

object LaunchAppManager {
    /** The cleaning accessibility service is switched on. */
    fun isServiceActive(): Boolean = PermissionType.ACCESSIBILITY_SERVICE.isGranted(AppState.AppProvider.app)
}
