/*
 * Handles runtime permission results: remembers a storage denial in settings, then always asks the
 * manager for the next missing permission.
 */
package code.utils.permissions

import android.content.pm.PackageManager
import code.utils.AppSettings
internal class RequestPermissionsResultHandler(private val receiver: PermissionManager) : Function3<Int, Array<String>, IntArray, Unit> {
    override fun invoke(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PermissionType.STORAGE.requestCode) {
            // An empty result array, as for a cancelled request, also counts as denied.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppSettings.SettingKey.STORAGE_PERMISSION_PREVIOUSLY_DENIED.putBoolean(true)
            }
        }
        receiver.requestNextPermission()
    }
}
