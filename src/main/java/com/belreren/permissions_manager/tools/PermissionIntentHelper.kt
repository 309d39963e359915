package com.belreren.permissions_manager.tools

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.utils.AppTools
import com.belreren.permissions_manager.utils.PermissionPreferences

internal object PermissionIntentHelper : Loggable {

    @get:JvmName("tagName") val TAG: String get() = tag

    /**
     * Evaluated once per process; true below Android R.
     */
    val isLegacyStorage by lazy { !AppTools.isAndroidROrLater() }
    /**
     * Builds the "package:<name>" data URI that per-app settings screens take.
     */
    fun buildPackageIntent(action: String, packageName: String): Intent
        = Intent(action, Uri.parse("package:$packageName"))

    /**
     * Get an intent to request the storage permission.
     */
    fun buildStoragePermissionIntent(context: Context, request: PermissionHost): Intent
        = if (shouldRequestStoragePermission(request)) AppTools.getAppSettingsIntent(context)
            else
            Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))

    /**
     * Get an intent to request access to all files.
     */
    fun buildAllFilesAccessIntent(ctx: Context, request: PermissionHost): Intent
    = if (!AppTools.isAndroidROrLater()) buildStoragePermissionIntent(ctx, request) else {
        // From R on, the per-app all-files screen is tried first. If nothing resolves it, the
        // general list without a package URI is returned.
        buildPackageIntent(
            android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            ctx.packageName
        ).let { intent ->
            if (AppTools.canResolveIntent(ctx, intent)) intent else Intent(
                android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            )
        }
    }

    /**
     * Check if AccessibilityService for current app is turned on.
     *
     * @param ctx Context for getting permission
     */
    @JvmStatic
    fun isAccessibilityServiceEnabled(ctx: Context, params: Bundle?): Boolean {
        // Without a parsable component in params, the service is reported as disabled.
        val service = PermissionsManager.parseAccessibilityComponent(params) ?: return false
        // An unset setting counts as none enabled. The match is a substring search for
        // service.first across the whole enabled list.
        return Settings.Secure.getString(
            ctx.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ).orEmpty().contains(
            service.first
        )
    }

    /**
     * Check if current ctx supports Picture in Picture Feature.
     *
     * @param ctx activity for getting permission
     */
    fun isPictureInPictureSupported(ctx: Context): Boolean
            = AppTools.isOreoOrLater() && AppTools.getPackageManager(ctx).hasSystemFeature(
        PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /**
     * Checks whether, below Android R, the storage permission is still missing
     * after it has been denied before.
     */
    fun shouldRequestStoragePermission(request: PermissionHost): Boolean
        = !AppTools.isAndroidROrLater()
        && !request.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionPreferences.PermissionKey.STORAGE_PERMISSION_PREVIOUSLY_DENIED.get()


    /**
     * Get a safe intent to call old file manager for choosing a directory, located on SD card.
     */
    fun getOldSdCardRequestIntent(context: Context): Intent {
        AppTools.logDebug(TAG, "getOldSdCardRequestIntent()")
        return Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            // This extra key is written as a literal because it has no public constant.
            putExtra("android.content.extra.SHOW_ADVANCED", true)
            if (resolveActivity(AppTools.getPackageManager(context)) == null) {
                type = "*/*"
            }
        }

    }

    /**
     * Get a safe intent to call new file manager for choosing a directory, located on SD card.
     */
    @TargetApi(Build.VERSION_CODES.N)
    fun getNewSdCardRequestIntent(ctx: Context): Intent {
        // The volume access intent is only tried below Q; from Q on, the tree picker is always
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppTools.logDebug(TAG, "getNewSdCardRequestIntent()")
            // Takes the second listed volume; with fewer than two volumes, no access intent is made.
            val intent = (ctx.getSystemService(Context.STORAGE_SERVICE) as StorageManager)
                .storageVolumes.getOrNull(1)?.createAccessIntent(null)
            // A null or unresolvable access intent falls through to the tree picker.
            if (intent != null && AppTools.canResolveIntent(ctx, intent)) return intent
        }
        return getOldSdCardRequestIntent(ctx)
    }
}
