/*
 * Launches the all-files access intent and skips the launch when the input permission is already
 * granted. On Android R and later, parseResult stores any returned tree URI under
 * PREFS_TREE_ANDROID_DATA_URI in PermissionPreferences. It also takes a persistable read and write
 * grant on that URI. Both branches return host with the raw result code, and on older versions
 * nothing else happens.
 */
package com.belreren.permissions_manager

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.tools.PermissionIntentHelper
import com.belreren.permissions_manager.utils.AppTools
import com.belreren.permissions_manager.utils.PermissionPreferences

internal class TreeUriPermissionContract(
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
        // A granted input permission yields RESULT_OK without showing any screen. Null lets the
        // launcher start the intent from createIntent.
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
            // The content resolver comes from the host context of PermissionsManager.instance, so
            // that manager must be set up before a result arrives. With no intent or no data URI,
            // nothing is stored or granted.
            val uri = intent?.data

            PermissionsManager.instance.host.context.contentResolver.run {
                uri?.let { treeUri ->
                    val uriString = treeUri.toString()
                    uriString.let {
                        val editor = PermissionPreferences.sharedPreferences.edit()
                        editor.putString("PREFS_TREE_ANDROID_DATA_URI", it)
                        editor.apply()
                    } ?: run {
                        val editor = PermissionPreferences.sharedPreferences.edit()
                        editor.remove("PREFS_TREE_ANDROID_DATA_URI")
                        editor.apply()
                    }
                    // Persisting the grant keeps read and write access to the tree across
                    // restarts. The platform persists only grants that the returned intent offered
                    // as persistable.
                    takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }

            PermissionType.PermissionResult(
                host,
                resultCode
            )
        } else {
            PermissionType.PermissionResult(
                host,
                resultCode
            )
        }
    }
}
