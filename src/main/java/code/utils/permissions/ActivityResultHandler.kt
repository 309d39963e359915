/*
 * Handles every activity result that reaches a PermissionManager host and moves the permission
 * flow forward. It first unlocks the settings app through LockAppUsageStatsService and lets the
 * manager match the request code against the stored settings trip. For the two storage tree
 * pickers it saves the chosen URI and takes a persistable grant on it. It then clears the shared
 * check-service result and, unless the permission dialog is still on screen, warns if the last
 * request is still not granted and asks the manager for the next missing permission.
 */
package code.utils.permissions

import android.app.Activity
import android.content.Intent
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.jobs.services.LockAppUsageStatsService
import code.utils.AppState.AppProvider
import code.utils.storage.StorageUris
import code.utils.tools.StorageTools
import code.utils.tools.Tools

/**
 * A Function3 with the (requestCode, resultCode, data) shape, so the host can store it as a plain
 * listener; it holds no state of its own and works only through the manager it was built with.
 */
internal class ActivityResultHandler(private val receiver: PermissionManager) : Function3<Int, Int, Intent?, Unit> {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        LockAppUsageStatsService.unlockSettingsApp()
        // Runs for every request code, so a return from any settings screen whose code matches
        // clears the stored trip keys.
        receiver.checkReturnFromSettings(requestCode)

        when {
            requestCode == PermissionType.ANDROID_DATA_STORAGE.requestCode -> {
                // resultCode is not checked here: a URI is saved whenever the picker returned one,
                // and when data or its URI is null nothing happens.
                data?.data?.also { uri ->
                    val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                    VersionCheck.saveString(
                        "PREFS_TREE_ANDROID_DATA_URI",
                        uri.toString())

                    // Persist access permissions.
                    AppProvider.app.contentResolver.takePersistableUriPermission(uri, takeFlags)
                }
            }

            requestCode == PermissionType.SD_CARD.requestCode && resultCode == Activity.RESULT_OK ->  {
                data?.also { intent ->
                        if (StorageTools.isCorrectSdCardPath(intent.data)) {
                            // A valid SD card root whose string equals the stored USB tree URI is
                            // refused with a toast instead of being saved.
                            val newUriPath = intent.dataString
                            if (newUriPath == StorageUris.getUsbTreeUri()) {
                                Tools.showToast(AppProvider.app.resources.getString(R.string.sd_card_usb_same), false)
                            } else {
                                intent.data?.also { uri ->
                                    val takeFlags: Int =
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    VersionCheck.saveString("PREFS_TREE_URI",
                                        uri.toString())

                                    // Persist access permissions.
                                    AppProvider.app.contentResolver.takePersistableUriPermission(
                                        uri, takeFlags
                                    )
                                }
                            }
                        } else {
                            Tools.showToast(AppProvider.app.resources.getString(R.string.text_wrong_root_selected), false)
                        }
                    }
                }
        }

        receiver.stopPermissionService()

        if (!receiver.permissions.isNullOrEmpty()) {
            val dialogRef = receiver.dialogRef
            val dialog = dialogRef?.get()
            // A dialog that is still referenced and added is left alone; only when there is none,
            // because onStop dropped it or it was dismissed or collected, is the last request
            // checked and the flow resumed.
            if (dialogRef == null || dialog == null || !dialog.isAdded) {
                val context = receiver.host.getObjContext().context
                context?.let {
                    val request = receiver.lastRequestedPermission
                    if (request != null && !request.permissionType.isGranted(context)) {
                        Tools.showToast(AppProvider.app.resources.getString(R.string.permission_grant_error), false)
                    }
                }
                receiver.requestNextPermission()
            }
        }
    }
}
