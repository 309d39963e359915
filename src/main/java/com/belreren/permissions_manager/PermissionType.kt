/*
 * Maps each permission the app can ask for to three answers: whether it applies on this device
 * (isAvailable), whether it is granted now (isGranted) and the screen that grants it
 * (buildIntent). The answers come fresh from platform services, stored preferences and helper
 * objects on each call; the enum keeps no grant state, only the lazy request code. Composite types
 * delegate, as OVERLAY_PICTURE_IN_PICTURE does to PICTURE_IN_PICTURE or OVERLAY. The companion
 * holds the shared checks for runtime permissions, app ops and persisted document-tree grants,
 * plus lookup by name.
 */
package com.belreren.permissions_manager

import android.Manifest
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import android.provider.DocumentsContract
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.AppState
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.tools.AutoStartPermissionTools
import com.belreren.permissions_manager.tools.DeviceAdminTools
import com.belreren.permissions_manager.tools.PermissionIntentHelper
import com.belreren.permissions_manager.tools.XiaomiPermissionHelper
import com.belreren.permissions_manager.utils.AppTools
import com.belreren.permissions_manager.utils.PermissionPreferences
import com.belreren.vpnlib.VpnPermissionActivity

/**
 * The permissions the manager can ask for. Whether one is granted is read from the platform each
 * time (runtime permissions, app ops, secure settings, system services). PermissionDialog picks
 * instruction texts by position, so the order matters.
 */
enum class PermissionType(
    val nameResProvider: (Context) -> Int,
    val iconRes: Int,
    val imageRes: Int? = null
) : StateMachine {
    /**
     * Declaration order sets each ordinal, and requestCode adds the ordinal to its origin, so
     * inserting or moving an entry shifts the request codes of all later entries.
     */
    STORAGE(StoragePermissionName, R.drawable.ic_internal_storage),
    ANDROID_DATA_STORAGE(AndroidDataStoragePermissionName, R.drawable.ic_internal_storage),
    SD_CARD(SdCardPermissionName, R.drawable.ic_internal_storage),
    OVERLAY(OverlayPermissionName, R.drawable.ic_threat_overlay_other_apps),
    STATISTICS(StatisticsPermissionName, R.drawable.ic_threat_accessibility),
    PICTURE_IN_PICTURE(PictureInPicturePermissionName, R.drawable.ic_threat_overlay_other_apps),
    OVERLAY_PICTURE_IN_PICTURE(PictureInPictureOrOverlayPermissionName, R.drawable.ic_threat_overlay_other_apps),
    BATTERY(BatteryPermissionName, R.drawable.ic_battery_full),
    SHOW_NOTIFICATIONS(ShowNotificationsPermissionName, R.drawable.ic_threat_notifications),
    ACCESSIBILITY_SERVICE(AccessibilityPermissionName, R.drawable.ic_threat_accessibility),
    ACCESSIBILITY_SERVICE_RESTART(AccessibilityRestartServiceName, R.drawable.ic_threat_accessibility),
    AUTO_START(AutostartPermissionName, R.drawable.ic_threat_accessibility),
    START_ACTIVITY_FROM_BACKGROUND(StartActivityFromBackgroundPermissionName, R.drawable.ic_threat_overlay_other_apps),
    SHOW_ACTIVITY_ON_LOCK_SCREEN(ShowActivityOnLockScreenPermissionName, R.drawable.ic_threat_overlay_other_apps),
    DEVICE_ADMIN(DeviceAdminPermissionName, R.drawable.ic_threat_accessibility),
    WRITE_SETTINGS(WriteSettingsPermissionName, R.drawable.ic_threat_accessibility),
    DO_NOT_DISTURB(DoNotDisturbPermissionName, R.drawable.ic_threat_notifications),
    NOTIFICATION_MANAGER(NotificationManagerPermissionName, R.drawable.ic_threat_notifications),
    VPN(VpnPermissionName, R.drawable.ic_threat_accessibility),
    LORLEBEX(LorlebexTextProvider, R.drawable.ic_threat_accessibility),
    SPECIAL_ACCESS({ R.string.permission_required }, R.drawable.ic_threat_accessibility),
    INSTALL_APPLICATIONS({ R.string.permission_required }, R.drawable.ic_threat_accessibility),
    FALLBACK({ R.string.permission_required }, R.drawable.ic_threat_accessibility);

    /** The result of asking for one permission: its type and the activity result code. */
    data class PermissionResult(val type: PermissionType, val resultCode: Int)

    /** Request codes start at the configured origin, one per type. */
    val requestCode: Lazy<Int> = lazy {
        /**
         * Read requestCode only after PermissionsManager.instance is set, because the lazy value
         * keeps whichever origin it saw on first access. With an origin of 1000, STORAGE gets
         * 1000, SD_CARD 1002 and OVERLAY 1003.
         */
        val origin = if (PermissionsManager.isInitialized()) {
            PermissionsManager.instance.config.permissionActivityRequestCodeOrigin
        } else {
            0x2AF8
        }
        origin + ordinal
    }

    /**
     * Whether the permission applies on this device.
     */
    fun isAvailable(context: Context): Boolean = when (this) {
        PICTURE_IN_PICTURE -> PermissionIntentHelper.isPictureInPictureSupported(context)
        ANDROID_DATA_STORAGE -> AppTools.isAndroidROrLater()
        START_ACTIVITY_FROM_BACKGROUND, SHOW_ACTIVITY_ON_LOCK_SCREEN -> XiaomiPermissionHelper.isMiui(context)
        // Available only when findMatchingEntryValue finds an entry in manufacturerIntents;
        // buildIntent uses the same lookup to pick components.
        AUTO_START -> AutoStartPermissionTools.findMatchingEntryValue(AutoStartPermissionTools.manufacturerIntents) != null
        // Exact-alarm access exists from Android 12 (S), so earlier releases report SPECIAL_ACCESS
        // unavailable.
        SPECIAL_ACCESS -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        else -> true
    }

    /**
     * Whether the permission is granted now. The accessibility types read the service and process
     * names from payload (ACCESSIBILITY_SERVICE_NAME, ACCESSIBILITY_PROCESS_NAME).
     */
    fun isGranted(context: Context, payload: Bundle?): Boolean = try {
        // This when has no else, so a new entry does not compile until it gets a check here and in
        // buildIntent; isAvailable instead defaults to true.
        when (this) {
            // From Android 11 (R) storage means all-files access; earlier releases check the
            // WRITE_EXTERNAL_STORAGE runtime permission.
            STORAGE -> if (AppTools.isAndroidROrLater()) {
                Environment.isExternalStorageManager()
            } else {
                isRuntimeGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            ANDROID_DATA_STORAGE -> if (AppTools.isAndroidROrLater()) {
                // The Android/data tree URI is read straight from the preferences file under its
                // own key, not through PermissionKey; no saved URI and a grant no longer persisted
                // both give false.
                hasPersistedTree(context, PermissionPreferences.sharedPreferences.getString("PREFS_TREE_ANDROID_DATA_URI", null))
            } else {
                STORAGE.isGranted(context, payload)
            }
            SD_CARD -> hasPersistedTree(context, PermissionPreferences.PermissionKey.SD_CARD_TREE_URI.get())
            OVERLAY -> Settings.canDrawOverlays(context)
            STATISTICS -> isAppOpAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS, Manifest.permission.PACKAGE_USAGE_STATS)
            // False at once without PiP support; this op has no backing permission, so
            // MODE_DEFAULT counts as denied here.
            PICTURE_IN_PICTURE -> isAvailable(context) &&
                    isAppOpAllowed(context, AppOpsManager.OPSTR_PICTURE_IN_PICTURE, null)
            OVERLAY_PICTURE_IN_PICTURE -> if (PICTURE_IN_PICTURE.isAvailable(context)) {
                PICTURE_IN_PICTURE.isGranted(context, payload)
            } else {
                OVERLAY.isGranted(context, payload)
            }
            BATTERY -> (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .isIgnoringBatteryOptimizations(context.packageName)
            SHOW_NOTIFICATIONS -> NotificationManagerCompat.from(context).areNotificationsEnabled()
            ACCESSIBILITY_SERVICE -> PermissionIntentHelper.isAccessibilityServiceEnabled(context, payload)
            // Granted only when the service is enabled and, if the payload names a process, a
            // running process has that name. With no payload or no process name, processName is
            // null and being enabled is enough.
            ACCESSIBILITY_SERVICE_RESTART -> PermissionIntentHelper.isAccessibilityServiceEnabled(context, payload) &&
                    PermissionsManager.parseAccessibilityComponent(payload)?.second.let { processName ->
                        processName == null || (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                            .runningAppProcesses.orEmpty().any { it.processName == processName }
                    }
            // Counts as granted where no autostart entry matches; otherwise only an explicit true
            // flag does, so null means not granted.
            AUTO_START -> !isAvailable(context) || AutoStartPermissionTools.autoStartGranted == true
            // A null answer from the helper counts as granted, here and in the lock-screen check
            // below.
            START_ACTIVITY_FROM_BACKGROUND -> XiaomiPermissionHelper.hasBackgroundStartActivityPermission(context) ?: true
            SHOW_ACTIVITY_ON_LOCK_SCREEN -> XiaomiPermissionHelper.hasShowOnLockScreenPermission(context) ?: true
            DEVICE_ADMIN -> DeviceAdminTools.isAdminActive(context)
            WRITE_SETTINGS -> Settings.System.canWrite(context)
            DO_NOT_DISTURB -> (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .isNotificationPolicyAccessGranted
            NOTIFICATION_MANAGER -> NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.packageName)
            // VpnService.prepare returns null once the user has consented, and an Intent
            // otherwise.
            VPN -> VpnService.prepare(context) == null
            LORLEBEX -> PermissionPreferences.PermissionKey.ALLOWED_USE_LORLEBEX.get()
            // Before Android 12 exact alarms need no grant, so this passes there.
            SPECIAL_ACCESS -> !isAvailable(context) ||
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
            INSTALL_APPLICATIONS -> context.packageManager.canRequestPackageInstalls()
            // Never granted, so createDialogs always includes FALLBACK unless it is skipped.
            FALLBACK -> false
        }
    } catch (t: Throwable) {
        // Any Throwable from a check, such as a SecurityException, is logged with the entry name
        // and reported as not granted instead of being thrown.
        AppTools.logErrorWithException("PermissionType", "ERROR!!! isGranted($name)", t)
        false
    }

    /**
     * The screen where the user grants the permission.
     */
    fun buildIntent(context: Context, host: PermissionHost): Intent = when (this) {
        STORAGE -> PermissionIntentHelper.buildAllFilesAccessIntent(context, host)
        ANDROID_DATA_STORAGE -> if (AppTools.isAndroidROrLater()) {
            // On R and later the document-tree picker opens at the primary volume's Android/data
            // folder; isGranted then needs that tree's URI saved and its read and write grant
            // persisted.
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(
                    "com.android.externalstorage.documents", "primary:Android/data"
                )
            )
        } else {
            PermissionIntentHelper.buildStoragePermissionIntent(context, host)
        }
        SD_CARD -> PermissionIntentHelper.getNewSdCardRequestIntent(context)
        OVERLAY -> packageIntent(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        STATISTICS -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        PICTURE_IN_PICTURE -> packageIntent(context, "android.settings.PICTURE_IN_PICTURE_SETTINGS")
        OVERLAY_PICTURE_IN_PICTURE -> if (PICTURE_IN_PICTURE.isAvailable(context)) {
            PICTURE_IN_PICTURE.buildIntent(context, host)
        } else {
            OVERLAY.buildIntent(context, host)
        }
        BATTERY -> packageIntent(context, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        SHOW_NOTIFICATIONS -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        ACCESSIBILITY_SERVICE, ACCESSIBILITY_SERVICE_RESTART -> Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        // Tries each component of the matched manufacturer entry in turn and keeps the first
        // launch intent that resolves: if the first does not resolve and the second does, the
        // second opens. No match, or none resolving, falls back to app settings.
        AUTO_START -> AutoStartPermissionTools.findMatchingEntryValue(AutoStartPermissionTools.manufacturerIntents)
            ?.firstNotNullOfOrNull { component ->
                AutoStartPermissionTools.buildLaunchIntent(context, component)
                    ?.takeIf { AppTools.canResolveIntent(context, it) }
            } ?: AppTools.getAppSettingsIntent(context)
        START_ACTIVITY_FROM_BACKGROUND, SHOW_ACTIVITY_ON_LOCK_SCREEN ->
            XiaomiPermissionHelper.getPermissionEditorIntent(context) ?: AppTools.getAppSettingsIntent(context)
        DEVICE_ADMIN -> DeviceAdminTools.getDeviceAdminPermissionIntent(context)
        WRITE_SETTINGS -> packageIntent(context, Settings.ACTION_MANAGE_WRITE_SETTINGS)
        DO_NOT_DISTURB -> Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        NOTIFICATION_MANAGER -> Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        VPN -> Intent(context, VpnPermissionActivity::class.java)
        // Below Android 12 there is no exact-alarm screen, so app settings stand in.
        SPECIAL_ACCESS -> if (isAvailable(context)) {
            packageIntent(context, Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
        } else {
            AppTools.getAppSettingsIntent(context)
        }
        INSTALL_APPLICATIONS -> packageIntent(context, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        // Agreeing to the cloud scan opens the terms that it runs under.
        LORLEBEX -> Intent(Intent.ACTION_VIEW, Uri.parse(AppState.termsUrl))
        FALLBACK -> AppTools.getAppSettingsIntent(context)
    }

    companion object {
        /**
         * Exact, case-sensitive match on the entry name; null or an unknown name gives null where
         * valueOf would throw.
         */
        fun fromString(name: String?): PermissionType? = entries.firstOrNull { it.name == name }

        private fun packageIntent(context: Context, action: String) =
            PermissionIntentHelper.buildPackageIntent(action, context.packageName)

        private fun isRuntimeGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /**
         * An app op counts as allowed when its mode is MODE_ALLOWED, or MODE_DEFAULT with the
         * backing permission granted.
         */
        private fun isAppOpAllowed(context: Context, op: String, permission: String?): Boolean {
            // Examples: usage stats at MODE_DEFAULT with PACKAGE_USAGE_STATS granted is allowed;
            // picture-in-picture at MODE_DEFAULT has no permission to fall back on and is denied;
            // MODE_IGNORED or MODE_ERRORED always deny.
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Unlike checkOp, checkOpNoThrow returns MODE_ERRORED instead of throwing
            // SecurityException; its deprecation warning is suppressed.
            @Suppress("DEPRECATION")
            val mode = appOps.checkOpNoThrow(op, Process.myUid(), context.packageName)
            return mode == AppOpsManager.MODE_ALLOWED ||
                    (mode == AppOpsManager.MODE_DEFAULT && permission != null && isRuntimeGranted(context, permission))
        }

        /** A tree URI was saved and the app still holds its persisted grant. */
        private fun hasPersistedTree(context: Context, uri: String?): Boolean =
            uri != null && context.contentResolver.persistedUriPermissions.any {
                // The stored string is parsed and compared by Uri equality with each persisted
                // grant; a read-only or write-only grant does not count.
                it.uri == Uri.parse(uri) && it.isReadPermission && it.isWritePermission
            }
    }
}
