/*
 * Lists the permissions and special accesses the app asks for and knows, for each, how to test
 * whether it is held and which settings screen grants it. isGranted reads system state, saved tree
 * URIs or app flags, depending on the type. settingsIntent and needsCheckService tell a flow
 * whether to open a screen and whether CheckPermissionsService must wait for the grant. Request
 * codes come from the ordinal, so the order must not change.
 */
package code.utils.permissions

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import code.utils.AppSettings
import code.utils.tools.DeviceAdminTools

/**
 * Codes run from 2000 (STORAGE) to 2018 (SHOW_ACTIVITY_ON_LOCK_SCREEN).
 */
private const val REQUEST_CODE_BASE = 2000

/**
 * The permissions and special accesses the app asks for. CheckPermissionsService picks its wait
 * by ordinal, so the order is fixed; request codes follow the order.
 */
enum class PermissionType {
    STORAGE,
    OVERLAY,
    SD_CARD,
    STATISTICS,
    ANDROID_DATA_STORAGE,
    PICTURE_IN_PICTURE,
    OVERLAY_PICTURE_IN_PICTURE,
    START_ACTIVITY_FROM_BACKGROUND,
    NOTIFICATION_MANAGER,
    ACCESSIBILITY_SERVICE,
    ACCESSIBILITY_SERVICE_RESTART,
    AUTO_START,
    BATTERY,
    SHOW_NOTIFICATIONS,
    VPN,
    DEVICE_ADMIN,
    WRITE_SETTINGS,
    DO_NOT_DISTURB,
    SHOW_ACTIVITY_ON_LOCK_SCREEN;

    /**
     * E.g. SD_CARD, ordinal 2, gets 2002, and VPN, ordinal 14, gets 2014.
     */
    @JvmField
    val requestCode: Int = REQUEST_CODE_BASE + ordinal

    fun isGranted(context: Context): Boolean = when (this) {
        STORAGE -> hasStorageAccess(context)
        // All three are granted by the overlay permission alone.
        OVERLAY, START_ACTIVITY_FROM_BACKGROUND, SHOW_ACTIVITY_ON_LOCK_SCREEN -> Settings.canDrawOverlays(context)
        // Granted only if the saved tree URI is still among the app's persisted URI grants with
        // write access.
        SD_CARD -> hasTreeAccess(context, AppSettings.getPreferences().getString("PREFS_TREE_URI", null))
        STATISTICS -> isOpAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS)
        // Before Android R the general storage check is used; from R on, access to the chosen
        // Android/data tree is checked.
        ANDROID_DATA_STORAGE ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) hasStorageAccess(context)
            else hasTreeAccess(context, AppSettings.getPreferences().getString("PREFS_TREE_ANDROID_DATA_URI", null))
        PICTURE_IN_PICTURE -> isOpAllowed(context, AppOpsManager.OPSTR_PICTURE_IN_PICTURE)
        // Follows the same choice as settingsIntent, so the check matches the screen that was
        // opened.
        OVERLAY_PICTURE_IN_PICTURE ->
            if (PermissionSupport.VersionCheck.usePip()) PICTURE_IN_PICTURE.isGranted(context) else OVERLAY.isGranted(context)
        NOTIFICATION_MANAGER -> NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        // The setting is a colon-separated list of "package/service" entries; any service of this
        // package counts, and a null setting gives false.
        ACCESSIBILITY_SERVICE, ACCESSIBILITY_SERVICE_RESTART ->
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                ?.split(':')?.any { it.startsWith(context.packageName + "/") } == true
        // The system cannot be asked about this access, so it reads a flag the app saved, false by
        // default.
        AUTO_START -> AppSettings.SettingKey.IS_SHOW_XIAOMI_AUTO_START.getBoolean(false)
        BATTERY -> (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(context.packageName)
        SHOW_NOTIFICATIONS -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        // prepare returns null only when the app already holds the user's VPN consent.
        VPN -> VpnService.prepare(context) == null
        DEVICE_ADMIN -> DeviceAdminTools.isAdminActive(context)
        WRITE_SETTINGS -> Settings.System.canWrite(context)
        DO_NOT_DISTURB -> (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .isNotificationPolicyAccessGranted
    }

    /**
     * Whether CheckPermissionsService waits for the grant once the request opened its screen. The
     * others answer through the host's activity or permission result.
     */
    @Suppress("UNUSED_PARAMETER")
    fun needsCheckService(host: PermissionHost): Boolean =
        this != STORAGE && this != SD_CARD && this != AUTO_START && this != VPN && this != DEVICE_ADMIN

    /** The settings screen where the user grants this permission; null where none exists (the
     * tree-URI pickers and VPN). */
    fun settingsIntent(context: Context): Intent? {
        // The per-package URI, used by the screens that open on this app's own page.
        val pkg = Uri.parse("package:" + context.packageName)
        return when (this) {
            STORAGE ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg)
                else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg)
            OVERLAY, START_ACTIVITY_FROM_BACKGROUND, SHOW_ACTIVITY_ON_LOCK_SCREEN -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg)
            STATISTICS -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            // A raw action string, since this screen has no Settings constant here.
            PICTURE_IN_PICTURE -> Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", pkg)
            OVERLAY_PICTURE_IN_PICTURE ->
                if (PermissionSupport.VersionCheck.usePip()) PICTURE_IN_PICTURE.settingsIntent(context) else OVERLAY.settingsIntent(context)
            NOTIFICATION_MANAGER -> Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            ACCESSIBILITY_SERVICE, ACCESSIBILITY_SERVICE_RESTART -> Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            AUTO_START, DEVICE_ADMIN -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg)
            BATTERY -> Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, pkg)
            // This screen takes the package as an extra instead of in the URI.
            SHOW_NOTIFICATIONS -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            // These types are granted by pickers or a system dialog, so there is no screen to
            // open.
            ANDROID_DATA_STORAGE, SD_CARD, VPN -> null
            WRITE_SETTINGS -> Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, pkg)
            DO_NOT_DISTURB -> Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        }
    }

    companion object {
        /** null for an unknown name. */
        fun parse(name: String): PermissionType? = entries.firstOrNull { it.name == name }

        /**
         * From Android R on, all-files access is required; earlier, the write permission suffices.
         */
        private fun hasStorageAccess(context: Context): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
            }

        /**
         * A null URI means no tree was ever chosen and gives false; the match needs the exact same
         * string.
         */
        private fun hasTreeAccess(context: Context, uri: String?): Boolean =
            uri != null && context.contentResolver.persistedUriPermissions.any { it.uri.toString() == uri && it.isWritePermission }

        /**
         * Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as not granted.
         */
        private fun isOpAllowed(context: Context, op: String): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            @Suppress("DEPRECATION")
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(op, Process.myUid(), context.packageName)
            } else {
                appOps.checkOpNoThrow(op, Process.myUid(), context.packageName)
            }
            return mode == AppOpsManager.MODE_ALLOWED
        }
    }
}
