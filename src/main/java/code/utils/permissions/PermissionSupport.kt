/*
 * Groups the device checks and settings-screen launchers used by the permission flows. Every
 * launcher starts its screen through the host so the result reaches the host's activity-result
 * listener, and request codes come from PermissionType. A screen that fails to start is logged and
 * not rethrown.
 */
package code.utils.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import code.utils.AppSettings
import code.utils.AppState
import code.utils.interfaces.TagProvider
import code.utils.tools.Tools
import com.belreren.permissions_manager.tools.PermissionIntentHelper
import com.belreren.permissions_manager.tools.XiaomiPermissionHelper
import com.belreren.permissions_manager.utils.AppTools

/**
 * Lets callers name VersionCheck without its outer object.
 */
typealias VersionCheck = PermissionSupport.VersionCheck

object PermissionSupport {
    /** The device checks and settings screens of the permission requests. */
    object VersionCheck : TagProvider {
        /** Hints are shown in picture-in-picture where the device supports it. */
        fun usePip(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    AppState.AppProvider.app.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

        /**
         * Same as usePip.
         */
        fun isPictureInPictureSupported(): Boolean = usePip()

        /**
         * apply writes to disk asynchronously; the value can be read back from memory at once.
         */
        fun saveString(key: String, value: String) =
            AppSettings.getPreferences().edit().putString(key, value).apply()

        /** The action for this app's package ("package:<name>"). */
        fun createPackageIntent(action: String): Intent =
            Intent(action, Uri.parse("package:" + AppState.AppProvider.app.packageName))

        /**
         * Asks for ignoring battery optimizations for this app's package.
         */
        fun getBatteryOptimizationIntent(): Intent =
            createPackageIntent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)

        /** Starts a settings screen; a failure is only logged. */
        fun startSettingsActivity(host: PermissionHost, intent: Intent, requestCode: Int) {
            // Catching Throwable keeps an unstartable settings screen from crashing the caller.
            try {
                host.startActivityForResult(intent, requestCode)
            } catch (th: Throwable) {
                Tools.logCrash(getTAG(), "ERROR!!! startSettingsActivity($intent)", th)
            }
        }

        /** The app's page of the settings action, or the general page where it has none. */
        fun requestSettingsPermission(host: PermissionHost, type: PermissionType, action: String) {
            // The per-package form is tried first; e.g. an action with no package page on this
            // device falls back to the plain action.
            var intent = createPackageIntent(action)
            if (!Tools.isIntentAvailable(intent)) intent = Intent(action)
            // The request code is the type's, so the result can be matched to the type.
            startSettingsActivity(host, intent, type.requestCode)
        }

        /** MIUI's editor of the app's other permissions, else the app's settings page. */
        fun openOtherPermissionsSettings(host: PermissionHost, requestCode: Int) {
            // Without a context nothing is started.
            val context = host.getObjContext().context ?: return
            val intent = XiaomiPermissionHelper.getPermissionEditorIntent(context) ?: AppTools.getAppSettingsIntent(context)
            startSettingsActivity(host, intent, requestCode)
        }

        /** The document tree picker, for the user to choose the SD card root. */
        fun requestSdCardPermission(host: PermissionHost) {
            val context = host.getObjContext().context ?: return
            startSettingsActivity(host, PermissionIntentHelper.getOldSdCardRequestIntent(context), PermissionType.SD_CARD.requestCode)
        }

        /**
         * A runtime request; the answer arrives through the host's permission-result listener.
         */
        fun requestRuntimeStoragePermission(host: PermissionHost, requestCode: Int) =
            host.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
    }
}
