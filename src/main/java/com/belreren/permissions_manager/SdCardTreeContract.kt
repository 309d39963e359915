/*
 * Builds the SD card tree picker intent through PermissionIntentHelper, then checks the chosen
 * tree when the result arrives. A pick is kept only if it comes from the external storage
 * documents provider, names a volume root, is not the primary volume and differs from the saved
 * OTG tree URI. A kept pick is stored in SD_CARD_TREE_URI and gets persistable read and write
 * grants. Every refused pick shows a toast through the current host's context.
 */
package com.belreren.permissions_manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.tools.PermissionIntentHelper
import com.belreren.permissions_manager.tools.SdCardPathResolver
import com.belreren.permissions_manager.utils.AppTools
import com.belreren.permissions_manager.utils.PermissionPreferences

/**
 * Launch contract for picking an SD card tree. It always resolves to PermissionType.PermissionResult
 * carrying the raw result code. That includes rejected or invalid picks, so callers must check the
 * stored tree URI rather than the code.
 */
class SdCardTreeContract(
    val resultHandler: PermissionType
) : ActivityResultContract<String, Any?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return PermissionIntentHelper.getNewSdCardRequestIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {

        // The host context is read before any check, so this lookup also runs for cancelled
        // results.
        val tmpActivity = PermissionsManager.currentHost().context

        // A cancelled or failed pick skips every check and toast and falls through to the final
        // return.
        if (resultCode == Activity.RESULT_OK && intent != null) {

            if ("com.android.externalstorage.documents" == intent.data?.authority) {

                // A storage root was picked only when the tree id ends right after the volume name
                if (DocumentsContract.getTreeDocumentId(intent.data).endsWith(":")) {

                    // A root id containing "primary", such as "primary:", is the device's internal
                    // shared storage rather than a removable card, so it is refused with the
                    // wrong-root toast.
                    if ("com.android.externalstorage.documents" == intent.data?.authority && DocumentsContract.getTreeDocumentId(
                            intent.data
                        ).contains("primary")
                    ) {
                        AppTools.showToast2(tmpActivity, tmpActivity.getString(R.string.text_wrong_root_selected))

                        return PermissionType.PermissionResult(
                            resultHandler,
                            resultCode
                        )
                    }

                    // Compares the full tree URI string with the saved OTG tree URI, so one volume
                    // cannot be stored as both the USB tree and the SD card tree.
                    if (intent.dataString == PermissionPreferences.PermissionKey.OTG_TREE_URI.get()) {
                        AppTools.showToast2(tmpActivity,
                            tmpActivity.getString(R.string.sd_card_usb_same))
                        return PermissionType.PermissionResult(
                            resultHandler,
                            resultCode
                        )
                    }

                    AppTools.logDebug(
                        SdCardPathResolver.TAG,
                        "saveSdCardTreeUri()"
                    )

                    val uri = intent.data
                    if (uri != null) {
                        val uriString = uri.toString()
                        // The preference is written before the grant is taken, so it already holds
                        // the new URI if takePersistableUriPermission throws.
                        PermissionPreferences.PermissionKey.SD_CARD_TREE_URI.set(uriString)
                        // Persisting read and write access keeps the tree usable after the app
                        // restarts without another pick.
                        tmpActivity.contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }

                } else {
                    // Reached when text follows the colon in the tree id, meaning a subfolder was
                    // picked instead of the volume root.
                    AppTools.showToast2(tmpActivity, tmpActivity.getString(R.string.text_wrong_root_selected))
                }

            } else {
                // A tree from any other documents provider is refused the same way.
                AppTools.showToast2(tmpActivity, tmpActivity.getString(R.string.text_wrong_root_selected))
            }

        }

        // Accepted picks, refused picks and cancellations all end here with the result code
        // unchanged.
        return PermissionType.PermissionResult(
            resultHandler,
            resultCode
        )
    }

}
