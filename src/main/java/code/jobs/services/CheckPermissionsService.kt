/*
 * Job service that waits, after the user is sent to grant a permission, until that permission is
 * granted or a timeout passes, then reports the outcome. doWork reads the permission type, logic,
 * requester code and payload from intent extras into companion state. It then polls with a timeout
 * picked by the type's ordinal. For the two accessibility types it also shows and hides a hint.
 * While isRunning holds, it posts a ServicePermissionRequestResult to resultLiveData and
 * broadcasts the requester code, logic name and payload to BackToAppPermissionReceiver.
 */
package code.jobs.services

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import code.di.ActivityComponent
import com.belreren.permissions_manager.activities.PipHintAccessibilityActivity
import com.belreren.permissions_manager.activities.PipHintAccessibilityRestartActivity
import code.utils.AppState.AppProvider
import code.utils.consts.BroadcastAction
import code.utils.consts.ActivityRoute
import code.utils.interfaces.TagProvider
import code.utils.managers.NotificationChannelsManager
import code.utils.notifications.NotificationType
import code.utils.notifications.NotificationHelper
import code.utils.permissions.BackToAppPermissionReceiver
import code.utils.permissions.PermissionLogic
import code.utils.permissions.PermissionSupport
import code.utils.permissions.PermissionType
import code.utils.tools.Tools

import com.google.android.gms.internal.ads.el1

import java.util.Locale

class CheckPermissionsService : BaseJobService(tagSource.javaClass.simpleName, ServiceType.CHECK_PERMISSIONS) {
    companion object : TagProvider {
        /**
         * Kept in the companion so it can be passed to the BaseJobService constructor; its tag is
         * "TagHolder".
         */
        private val tagSource = TagHolder()
        /**
         * Set by doWork and read later by hideHintOverlay, so reading it before doWork has set it
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var permissionType: PermissionType
        private lateinit var permissionLogic: PermissionLogic
        private var requesterCode = ActivityRoute.EMPTY.requestCode
        private var payload: Bundle? = null
        /**
         * When false, waits stop early and doWork neither posts nor broadcasts a result.
         */
        var isRunning = false

        val resultLiveData = MutableLiveData<ServicePermissionRequestResult>()

        /**
         * Checks every 100 ms, at most timeoutInSec * 10 times, so 30 gives up to 300 checks,
         * about 30 s plus check time; a timeout of 0 makes the range 1..0 empty and returns at
         * once. It returns nothing, so callers check the condition again.
         */
        private fun waitForCondition(timeoutInSec: Long, condition: () -> Boolean) {
            for (i in 1..timeoutInSec * 10) {
                Tools.Static.sleep(100)
                if (!isRunning) return
                if (condition()) return
            }
        }
    }

    override fun onSetup(component: ActivityComponent) = Unit

    override fun doWork(intent: Intent?) {
        // A missing or unparsable type extra makes parse give null, and doWork then returns
        // without reporting anything.
        permissionType = PermissionType.parse(intent?.getStringExtra("KEY_PERMISSION_TYPE").orEmpty()) ?: return
        permissionLogic = PermissionLogic.parse(intent?.getStringExtra("KEY_LOGIC_CODE").orEmpty())
        // A null intent or a missing extra both fall back to the empty route's request code.
        requesterCode = intent?.getIntExtra("KEY_REQUESTER_CODE", ActivityRoute.EMPTY.requestCode) ?: ActivityRoute.EMPTY.requestCode
        payload = intent?.getBundleExtra("KEY_PAYLOAD")

        val tag = getTAG()
        var result = false
        // Branches follow the declaration order of PermissionType
        when (permissionType.ordinal) {
            // These ordinals do no waiting, so they report false.
            0, 2, 11, 14, 15 -> {}
            1 -> {
                // Some branches check a named constant rather than permissionType, but the posted
                // result still carries permissionType.
                result = checkPermission(PermissionType.OVERLAY, 30)
            }
            3 -> {
                result = checkPermission(PermissionType.STATISTICS, 60)
            }
            4 -> {
                result = checkPermission(permissionType, 30)
            }
            5 -> {
                result = checkPermission(permissionType, 60)
            }
            6 -> {
                // The wait is 60 s when picture-in-picture is used and 30 s otherwise.
                result = if (PermissionSupport.VersionCheck.usePip()) {
                    checkPermission(permissionType, 60)
                } else {
                    checkPermission(permissionType, 30)
                }
            }
            7 -> {
                result = checkPermission(PermissionType.START_ACTIVITY_FROM_BACKGROUND, 30)
            }
            8 -> {
                result = checkPermission(PermissionType.NOTIFICATION_MANAGER, 30)
            }
            9 -> {
                Tools.Static.apply {
                    showAccessibilityHint()
                    // The hint is hidden once the grant arrives or 60 s pass, and only then does
                    // the follow-up check run.
                    waitForCondition(60) { permissionType.isGranted(this@CheckPermissionsService) }
                    hideHintOverlay()
                    // This may wait up to 2000 s (20000 polls). Its return value is dropped, and
                    // result is read again from permissionType on the next line.
                    checkPermission(PermissionType.ACCESSIBILITY_SERVICE_RESTART, 2000)
                    result = permissionType.isGranted(this@CheckPermissionsService)

                    if (!result) {
                        log(tag, "notStartCleanerAccessibilityService")
                    }
                }
            }
            10 -> {
                Tools.Static.apply {
                    showAccessibilityHint()
                    // The restart case waits 90 s and makes no follow-up check.
                    waitForCondition(90) { permissionType.isGranted(this@CheckPermissionsService) }
                    hideHintOverlay()
                    result = permissionType.isGranted(this@CheckPermissionsService)

                    if (!result) {
                        log(tag, "notRestartCleanerAccessibilityService")
                    }
                }
            }
            12 -> {
                result = checkPermission(PermissionType.BATTERY, 20)
            }
            13 -> {
                result = checkPermission(PermissionType.SHOW_NOTIFICATIONS, 30)

                // Channels are refreshed and the default channel is created whether or not the
                // permission was granted; the channel step is skipped when the notification
                // manager is null.
                NotificationChannelsManager.refresh(null)

                val notificationManager = AppProvider.notificationManager

                if (notificationManager != null) {
                    NotificationHelper.createNotificationChannel(notificationManager, NotificationType.DEFAULT)
                }
            }
            16 -> {
                result = checkPermission(PermissionType.WRITE_SETTINGS, 30)
            }
            17 -> {
                result = checkPermission(PermissionType.DO_NOT_DISTURB, 30)
            }
            18 -> {
                result = checkPermission(PermissionType.SHOW_ACTIVITY_ON_LOCK_SCREEN, 30)
            }
            else -> throw el1()
        }
        Tools.Static.log(tag, "FINISH doWork($result)")

        // isRunning is read separately for the post and for the broadcast, so each step depends on
        // its own read.
        if (isRunning) {
            resultLiveData.postValue(ServicePermissionRequestResult(permissionLogic, permissionType, result))
        }

        if (isRunning) {
            // The broadcast goes to BackToAppPermissionReceiver by class and carries the
            // requester's code, the logic name and the payload that doWork stored.
            sendBroadcast(
                Intent(BroadcastAction.BROADCAST_BACK_TO_APP_RECEIVER.action)
                    .setClass(this, BackToAppPermissionReceiver::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("EXTRA_REQUESTER_KEY", requesterCode)
                    .putExtra("EXTRA_PERMISSIONS_LOGIC_CODE", permissionLogic.name)
                    .putExtra("EXTRA_PAYLOAD", payload)
            )
        }
    }

    /**
     * Builds a CamelCase name for the log, so SHOW_NOTIFICATIONS gives "ShowNotifications". After
     * the wait it checks once more, so a grant at the last poll still counts.
     */
    fun checkPermission(permissionTypeVal: PermissionType, timeoutInSec: Long): Boolean {
        val namePermission = permissionTypeVal
            .name
            .split("_")
            .joinToString("") {
                it.lowercase(Locale.ROOT).replaceFirstChar { first -> first.titlecase(Locale.ROOT) }
            }

        waitForCondition(timeoutInSec) { permissionTypeVal.isGranted(this) }

        return if (permissionTypeVal.isGranted(this)) {
            true
        } else {
            Tools.Static.log(getTAG(), "$namePermission - permission NOT granted")
            false
        }
    }

    fun showAccessibilityHint() {
        // The overlay hint starts only when picture-in-picture is not used and OVERLAY is granted.
        // With picture-in-picture nothing is shown from here.
        val isClosePip = PermissionSupport.VersionCheck.usePip()
        val hasOverlayPermission = if (PermissionSupport.VersionCheck.usePip()) {
            PermissionType.PICTURE_IN_PICTURE
        } else {
            PermissionType.OVERLAY
        }.isGranted(this)
        if (hasOverlayPermission && !isClosePip) {
            OverlayViewService.startService(this, "ACTION_SHOW_CLEANER_ACCESSIBILITY_HINT_VIEW")
        }
    }

    /**
     * With picture-in-picture, a running PiP is closed by an ACTION_FINISH broadcast, but only for
     * ordinals 9 and 10. Otherwise the overlay service hides its hint.
     */
    fun hideHintOverlay() {
        val isUsePip = PermissionSupport.VersionCheck.usePip()
        val hasOverlayPermission = if (PermissionSupport.VersionCheck.usePip()) {
            PermissionType.PICTURE_IN_PICTURE
        } else {
            PermissionType.OVERLAY
        }.isGranted(this)
        if (hasOverlayPermission) {
            if (isUsePip) {
                if (Tools.Static.isPipRunning()) {
                    // Reads the companion permissionType, so it must run after doWork has set it.
                    when (permissionType.ordinal) {
                        10 -> {
                            Tools.Static.log(PipHintAccessibilityRestartActivity.javaClass.simpleName, "close()")
                            AppProvider.app.sendBroadcast(Intent("ACTION_FINISH"))
                        }
                        9 -> {
                            Tools.Static.log(PipHintAccessibilityActivity.javaClass.simpleName, "close()")
                            AppProvider.app.sendBroadcast(Intent("ACTION_FINISH"))
                        }
                    }
                }
            } else {
                OverlayViewService.hideHint(this)
            }
        }
    }

    /**
     * Value posted to resultLiveData; its toString labels permissionType as "type".
     */
    data class ServicePermissionRequestResult(
        val permissionLogic: PermissionLogic,
        val permissionType: PermissionType,
        val isSuccess: Boolean
    ) {
        override fun toString(): String {
            return "ServicePermissionRequestResult(permissionLogic=$permissionLogic, type=$permissionType, isSuccess=$isSuccess)"
        }
    }

    class TagHolder : TagProvider {
        override fun getTAG(): String = javaClass.simpleName
    }
}
