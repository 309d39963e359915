/*
 * An ActivityResultContract that sends the user to the all-files access screen and turns the
 * outcome into a PermissionResult for the host permission type. getSynchronousResult skips the
 * launch when checkSelfPermission already grants the input permission. On Android R and later,
 * parseResult uses the raw result code. Older versions read grant results from the intent, and
 * when no data came back or the result was not OK the result carries PermissionType.FALLBACK.
 */
package com.belreren.permissions_manager

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.tools.PermissionIntentHelper
import com.belreren.permissions_manager.utils.AppTools
import com.belreren.permissions_manager.utils.PermissionPreferences

internal class ExternalStoragePermissionContract(
    private val host: PermissionType,
    private val commonProvider: () -> PermissionHost,
) : ActivityResultContract<String, PermissionType.PermissionResult>() {

    override fun createIntent(context: Context, input: String): Intent {
        return PermissionIntentHelper.buildAllFilesAccessIntent(
            context,
            commonProvider.invoke()
        )
    }

    override fun getSynchronousResult(context: Context, input: String)
            : ActivityResultContract.SynchronousResult<PermissionType.PermissionResult>? {
        // input is the permission name to check. If it is granted, RESULT_OK comes back at once
        // without opening any screen. Returning null tells the launcher to start the intent from
        // createIntent.
        return if (ContextCompat.checkSelfPermission(context, input) == PERMISSION_GRANTED) {
            ActivityResultContract.SynchronousResult(
                PermissionType.PermissionResult(
                    host,
                    RESULT_OK
                )
            )
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionType.PermissionResult {
        return if (AppTools.isAndroidROrLater()) {
            PermissionType.PermissionResult(
                host,
                resultCode
            )
        } else if (intent != null && resultCode == RESULT_OK) {
            val permissionGranted: Boolean
            val permissions: IntArray? =
                intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)

            // One granted entry counts as success, and a missing array counts as denied. For
            // example, grant results [-1, 0] count as granted and keep RESULT_OK. A denial stores
            // STORAGE_PERMISSION_PREVIOUSLY_DENIED as true and replaces the code with
            // RESULT_CANCELED.
            permissionGranted = permissions?.any { permission ->
                permission == PERMISSION_GRANTED
            } ?: false

            if (!permissionGranted) {
                PermissionPreferences.PermissionKey.STORAGE_PERMISSION_PREVIOUSLY_DENIED.set(
                    true
                )
            }

            PermissionType.PermissionResult(
                host,
                if (permissionGranted) resultCode else RESULT_CANCELED
            )
        } else {
            // No result data or the request was not completed
            PermissionType.PermissionResult(
                PermissionType.FALLBACK,
                resultCode
            )
        }
    }
}
