/*
 * Waits for the permission type named in the intent to be granted, then, if the shared
 * timerRunning flag is still set, opens the settings screen for the permission found under the
 * logic code. Every wait goes through runTimer, which sleeps in 100 ms steps and stops when the
 * check passes, the time limit runs out or timerRunning is cleared, so clearing that flag
 * elsewhere ends all waits early. The two accessibility types also show an overlay hint before
 * waiting and close it afterwards. Which hint is shown or closed depends on the picture-in-picture
 * and overlay grants returned by permissionStates.
 */
package com.belreren.permissions_manager.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.activities.PipHintAccessibilityActivity
import com.belreren.permissions_manager.activities.PipHintAccessibilityRestartActivity
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.services._base.BaseIntentService
import com.belreren.permissions_manager.tools.PermissionIntentHelper
import com.belreren.permissions_manager.utils.AppTools
import java.util.Locale

class CheckPermissionsService : BaseIntentService(Companion.TAG) {

    companion object : Loggable {
        @get:JvmName("tagName") val TAG: String get() = tag
        // While false, running timers stop early and no follow-up screen is opened
        var timerRunning = false

        /**
         * Returns (pictureInPicture, overlay) in that order, which is how showHint and closeHint
         * destructure it; each value is true only when the type is both available on the device
         * and granted.
         */
        fun permissionStates(context: Context): Pair<Boolean, Boolean> {
            val isPipGranted = PermissionType.PICTURE_IN_PICTURE.isAvailable(context) && PermissionType.PICTURE_IN_PICTURE.isGranted(context, null)
            val isOverlayGranted = PermissionType.OVERLAY.isAvailable(context) && PermissionType.OVERLAY.isGranted(context, null)
            return Pair(isPipGranted, isOverlayGranted)
        }
    }

    override fun doWork(intent: Intent?) {
        val permissionKey = intent?.getStringExtra("KEY_PERMISSION_TYPE") ?: ""
        // A missing extra becomes an empty key; any key that fromString maps to null ends the work
        // at once, with no wait, no log and no settings screen.
        val permissionType = PermissionType.fromString(permissionKey) ?: return
        val logicCode = intent?.getStringExtra("KEY_LOGIC_CODE") ?: ""
        // The payload is passed only to the accessibility checks; every other type is checked with
        // null.
        val payload = intent?.getBundleExtra("KEY_PAYLOAD")
        // Limits are in seconds and runTimer polls ten times per second, so 30 means up to 300
        // checks.
        val result = when (permissionType) {
            PermissionType.SPECIAL_ACCESS -> waitForPermission(PermissionType.SPECIAL_ACCESS, 30L, null)
            PermissionType.STATISTICS -> waitForPermission(PermissionType.STATISTICS, 60L, null)
            PermissionType.OVERLAY -> waitForPermission(permissionType, 30L, null)
            PermissionType.INSTALL_APPLICATIONS -> waitForPermission(permissionType, 60L, null)
            // Picture-in-picture gets 60 s where the device supports it and 30 s otherwise; both
            // branches wait on the same type.
            PermissionType.PICTURE_IN_PICTURE -> if (PermissionIntentHelper.isPictureInPictureSupported(this)) {
                waitForPermission(permissionType, 60L, null)
            } else {
                waitForPermission(permissionType, 30L, null)
            }
            PermissionType.START_ACTIVITY_FROM_BACKGROUND -> waitForPermission(PermissionType.START_ACTIVITY_FROM_BACKGROUND, 30L, null)
            PermissionType.NOTIFICATION_MANAGER -> waitForPermission(PermissionType.NOTIFICATION_MANAGER, 30L, null)
            PermissionType.ACCESSIBILITY_SERVICE -> {
                AppTools.logDebug(TAG, "logicWorkWithCleanerAccessibilityService($payload)")
                showHint()
                runTimer(60L, "StartCleanerAccessibilityService") { permissionType.isGranted(this, payload) }
                closeHint(permissionType)
                // This runs whether or not the first wait succeeded. 2000 s means up to 20000
                // polls, cut short only by the restart check passing or timerRunning being
                // cleared. Its result is discarded.
                waitForPermission(PermissionType.ACCESSIBILITY_SERVICE_RESTART, 2000L, payload)
                // The reported result re-checks the original accessibility type after both waits,
                // not the restart type.
                val granted = permissionType.isGranted(this, payload)
                if (granted) {
                    AppTools.logDebug(TAG, "StartCleanerAccessibilityService")
                } else {
                    AppTools.logWarning(TAG, "notStartCleanerAccessibilityService", true)
                }
                granted
            }
            PermissionType.ACCESSIBILITY_SERVICE_RESTART -> {
                AppTools.logDebug(TAG, "logicWorkWithRestartCleanerAccessibilityService($payload)")
                showHint()
                runTimer(90L, "RestartCleanerAccessibilityService") { permissionType.isGranted(this, payload) }
                closeHint(permissionType)
                val granted = permissionType.isGranted(this, payload)
                if (granted) {
                    AppTools.logDebug(TAG, "RestartCleanerAccessibilityService")
                } else {
                    AppTools.logWarning(TAG, "notRestartCleanerAccessibilityService", true)
                }
                granted
            }
            PermissionType.BATTERY -> waitForPermission(PermissionType.BATTERY, 20L, null)
            PermissionType.SHOW_NOTIFICATIONS -> {
                AppTools.logDebug(TAG, "logicWorkWithShowNotificationsPermission()")
                val showNotificationsResult = waitForPermission(PermissionType.SHOW_NOTIFICATIONS, 30L, null)
                if (showNotificationsResult) {
                    PermissionsManager.instance
                }
                showNotificationsResult
            }
            PermissionType.WRITE_SETTINGS -> waitForPermission(PermissionType.WRITE_SETTINGS, 30L, null)
            PermissionType.DO_NOT_DISTURB -> waitForPermission(PermissionType.DO_NOT_DISTURB, 30L, null)
            PermissionType.SHOW_ACTIVITY_ON_LOCK_SCREEN -> waitForPermission(PermissionType.SHOW_ACTIVITY_ON_LOCK_SCREEN, 30L, null)
            // The remaining types are not waited for
            else -> false
        }
        AppTools.logDebug(TAG, "FINISH doWork($result)")
        // A timer stopped by clearing the flag also suppresses this follow-up screen. A missing
        // logic code is looked up as an empty string, and a null permission or null intent skips
        // the launch.
        if (timerRunning) {
            PermissionsManager.instance.host.getPermission(logicCode)?.let { permissionHint ->
                permissionHint.settingsIntent(this)?.let {
                    // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Polls through runTimer, then checks once more, so a grant that lands just as the timer ends
     * is still counted. Returns that final check and logs the outcome.
     */
    fun waitForPermission(permissionType: PermissionType, maxSeconds: Long, payload: Bundle?): Boolean {
        AppTools.logDebug(TAG, "waitForPermissionsGranted(${permissionType.name}, maxSeconds:$maxSeconds, payload:$payload)")
        // Converts the enum name to camel case for logs and the timer name. For example,
        // START_ACTIVITY_FROM_BACKGROUND becomes StartActivityFromBackground and times as
        // StartActivityFromBackgroundPermission.
        val permissionName = permissionType.name.split("_").joinToString(separator = "") {
            it.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
        runTimer(maxSeconds, "${permissionName}Permission") { permissionType.isGranted(this, payload) }
        val result = permissionType.isGranted(this, payload)
        if (result) {
            AppTools.logDebug(TAG, "$permissionName - permission granted")
            return true
        }
        AppTools.logWarning(TAG, "$permissionName - permission NOT granted", true)
        return false
    }

    /**
     * The branches are tried in order. With picture-in-picture granted, an accessibility type
     * sends ACTION_FINISH only on Oreo or later, and earlier versions do nothing; the overlay
     * branch is not reached. For example, pip=false and overlay=true asks OverlayViewService to
     * hide its hint.
     */
    fun closeHint(permissionType: PermissionType) {
        AppTools.logDebug(TAG, "logicCloseHint()")
        val (isPipGranted, isOverlayGranted) = permissionStates(this)
        if (isPipGranted && permissionType === PermissionType.ACCESSIBILITY_SERVICE) {
            if (AppTools.isAndroidOreoOrLater()) {
                AppTools.logInfo(PipHintAccessibilityActivity.TAG, "close()")
                sendBroadcast(Intent("ACTION_FINISH"))
            }
        } else if (isPipGranted && permissionType === PermissionType.ACCESSIBILITY_SERVICE_RESTART) {
            if (AppTools.isAndroidOreoOrLater()) {
                AppTools.logInfo(PipHintAccessibilityRestartActivity.TAG, "close()")
                sendBroadcast(Intent("ACTION_FINISH"))
            }
        } else if (isOverlayGranted) {
            OverlayViewService.startService(this, "ACTION_HIDE_HINT_VIEW")
        }
    }

    /**
     * Shows the overlay hint only when picture-in-picture is not granted and overlay is, which
     * matches the fallback branch of closeHint.
     */
    fun showHint() {
        AppTools.logDebug(TAG, "logicShowHint()")
        val (isPipGranted, isOverlayGranted) = permissionStates(this)
        if (!isPipGranted && isOverlayGranted) {
            OverlayViewService.startService(this, "ACTION_SHOW_CLEANER_ACCESSIBILITY_HINT_VIEW")
        }
    }

    /**
     * Runs maxSeconds × 10 iterations, for example 60 s → 600. An interrupt during sleep is
     * swallowed and the loop goes on. The flag is tested before the check, so a stopped timer
     * never runs check again. A zero or negative limit gives an empty range and no wait. Time
     * spent in check adds to the total.
     */
    fun runTimer(maxSeconds: Long, name: String, check: () -> Boolean) {
        AppTools.logDebug(TAG, "startTimer$name")
        val maxCount = maxSeconds * 10L
        // Polls every 100 ms until the check passes, the time runs out or the timer is stopped
        for (count in 1L..maxCount) {
            try { Thread.sleep(100L) } catch (ignore: InterruptedException) { }
            if (!timerRunning) {
                AppTools.logDebug(TAG, "runTimer$name break")
                break
            }
            if (check()) break
        }
        AppTools.logDebug(TAG, "endTimer$name")
    }

}
