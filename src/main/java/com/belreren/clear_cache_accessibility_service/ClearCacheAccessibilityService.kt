/*
 * Works as a small state machine driven by broadcasts and accessibility events. A receiver
 * registered in onCreate turns command broadcasts into onCommand calls. startWork records the app
 * and action, opens the app's details page and arms two timers. Each window event then advances
 * step until the final click. currentPackage marks an app in progress: while it is null, events
 * are ignored and finishApp does nothing, so an app is reported only once. Timer callbacks come
 * back through openNextApp on the main thread.
 */
package com.belreren.clear_cache_accessibility_service

import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers.AccessibilityUtils
import java.util.Timer

/**
 * Clears an app's cache (action 0) or force-stops it (action 1) by opening the app's settings page
 * and pressing its buttons. Each finished app is reported with ClearCacheTask.sendFinishWorkWithApp
 * ("ACTION_SEND_FINISH_WORK_WITH_APP", counted by SuccessReceiver), then the service goes back to
 * the app, whose screen asks for the next one. Action 2 cancels the current app, 4 and 5 enter and
 * leave the foreground.
 */
class ClearCacheAccessibilityService : AccessibilityService() {

    companion object : TagProvider {

        /**
         * The only action the receiver takes.
         */
        private const val ACTION_COMMAND = "ACTION_CLEAR_CACHE_ACCESSIBILITY_SERVICE_COMMAND"
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"
        private const val EXTRA_NOTIFICATION_CHANNEL = "EXTRA_NOTIFICATION_CHANNEL"

        /**
         * Delays that startWork arms for each app; the per-app timeout fires 10 s before the
         * emergency one.
         */
        private const val PER_APP_TIMEOUT_MILLIS = 15_000L
        private const val EMERGENCY_BACK_MILLIS = 25_000L

        /** The system's language, in which the settings app shows its texts. */
        val languageTag: String
            get() = Resources.getSystem().configuration.locales[0].toLanguageTag()

        /** The run in this process, if one was made. */
        val remaining: ClearCacheTask?
            get() = ClearCacheTask.instance

        /**
         * Sends a command to the service, which may run in its own process.
         */
        fun sendAction(context: Context, action: Int, extras: (Intent.() -> Unit)?) {
            // Sets up the library preferences in the calling process; later calls leave them as
            // they are.
            Prefs.init(context)
            // setPackage limits delivery to this app's own components.
            val intent = Intent(ACTION_COMMAND)
                .setPackage(context.packageName)
                .putExtra(EXTRA_ACTION, action)
            // extras runs on the intent after the action is set; a null extras adds nothing.
            extras?.invoke(intent)
            context.sendBroadcast(intent)
        }

        /**
         * Action 2 cancels the timers and clears currentPackage, so later events are ignored and
         * no finish broadcast goes out for that app.
         */
        fun cancelWork(context: Context) = sendAction(context, 2, null)

        /** Puts the service in the foreground with the host's notification. */
        fun removeOwnerReference(context: Context, params: NotificationParams) =
            sendAction(context, 4) {
                // With no id extra, onCommand falls back to notification id 1.
                putExtra(EXTRA_NOTIFICATION_ID, params.id)
                putExtra(EXTRA_NOTIFICATION_CHANNEL, params.channelName)
            }

        fun tryStop2(context: Context, task: ClearCacheTask?) = ClearCacheTask.tryStop(context, task)

        @JvmStatic
        fun isTaskFinished(service: ClearCacheAccessibilityService): Boolean = service.currentPackage == null

        /** Brings the app's own task back to the front. */
        @JvmStatic
        fun goBackToApp(service: ClearCacheAccessibilityService) {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(this), "goBackToApp()")
            try {
                // If the app has no launch intent, nothing is started.
                service.packageManager.getLaunchIntentForPackage(service.packageName)?.let {
                    // NEW_TASK is required to start an activity from a service. REORDER_TO_FRONT
                    // brings the app's existing activity forward rather than starting a new one.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    service.startActivity(it)
                }
            } catch (t: Throwable) {
                // A failure is only logged, so the service keeps running.
                AccessibilityUtils.logErrorWithException(TagProvider.DefaultImpls.getTag(this), "ERROR!!! goBackToApp()", t)
            }
        }
    }

    @JvmField
    var emergencyTimer: Timer? = null

    private var perAppTimer: Timer? = null
    /**
     * Null means idle. Set by startWork, and cleared by finishApp or by action 2.
     */
    private var currentPackage: String? = null
    /**
     * 0 means clear cache and 1 means force stop; -1 until the first startWork. finishApp leaves
     * it set.
     */
    private var currentType: Int = -1
    /**
     * 0 before the first click of an app's sequence, 1 after it.
     */
    private var step: Int = 0
    /**
     * Moves finishApp calls from Timer threads onto the main thread, where the accessibility
     * events are handled.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again, in case the receiver gets any other intent.
            if (intent.action == ACTION_COMMAND) onCommand(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
        // The receiver is needed for commands from sendAction, so it is registered before any can
        // arrive.
        AccessibilityUtils.registerReceiver(this, commandReceiver, arrayOf(ACTION_COMMAND))
    }

    override fun onDestroy() {
        // Cancelled first, so no timer fires on a destroyed service.
        cancelTimers()
        try {
            // unregisterReceiver throws for a receiver that is not registered, so any failure is
            // swallowed.
            unregisterReceiver(commandReceiver)
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }

    override fun onInterrupt() {
    }

    private fun onCommand(intent: Intent) {
        // A missing action gives -1, which like 3 matches no branch and is ignored.
        val action = intent.getIntExtra(EXTRA_ACTION, -1)
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(Companion), "onCommand($action)")
        when (action) {
            // Without a package extra nothing starts.
            0, 1 -> intent.getStringExtra("EXTRA_PACKAGE_NAME")?.let { startWork(action, it) }
            2 -> {
                cancelTimers()
                currentPackage = null
            }
            4 -> {
                val channel = intent.getStringExtra(EXTRA_NOTIFICATION_CHANNEL).orEmpty()
                try {
                    startForeground(
                        intent.getIntExtra(EXTRA_NOTIFICATION_ID, 1),
                        NotificationHelper.createForegroundNotification(
                            this, getString(R.string.clear_cache_accessibility_service_label), channel
                        )
                    )
                } catch (t: Throwable) {
                    // A failed startForeground is only logged; the command is then dropped.
                    AccessibilityUtils.logErrorWithException(TagProvider.DefaultImpls.getTag(Companion), "ERROR!!! enableForeground()", t)
                }
            }
            // STOP_FOREGROUND_REMOVE also removes the notification.
            5 -> stopForeground(STOP_FOREGROUND_REMOVE)
        }
    }

    private fun startWork(type: Int, packageName: String) {
        // Any app still in progress is dropped here without a finish broadcast, since
        // currentPackage is overwritten.
        cancelTimers()
        currentType = type
        currentPackage = packageName
        step = 0
        try {
            startActivity(AccessibilityUtils.createAppDetailsIntent(this, packageName))
        } catch (t: Throwable) {
            AccessibilityUtils.logErrorWithException(TagProvider.DefaultImpls.getTag(Companion), "ERROR!!! openAppDetails($packageName)", t)
            // The failure is reported at once, and the return leaves no timers armed.
            finishApp(false)
            return
        }
        // Timers are armed only after the details page has opened. Each app gets fresh Timer
        // objects, because cancelTimers cancels the old ones for good.
        perAppTimer = Timer().also { it.schedule(PerAppTimeoutTask(this), PER_APP_TIMEOUT_MILLIS) }
        emergencyTimer = Timer().also { it.schedule(FirstEmergencyBackTask(this), EMERGENCY_BACK_MILLIS) }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Events are ignored while idle, so the service only reacts between startWork and
        // finishApp.
        if (event == null || currentPackage == null) return
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED &&
            event.eventType != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        ) return
        // Falls back to the accessibility windows when the active window has no root.
        val root = rootInActiveWindow ?: AccessibilityUtils.getNodeInfo2(windows)
        when (currentType) {
            // Clear cache: the storage page first (unless its button is already shown), then its
            // clear-cache button.
            0 -> if (clickFirst(event, root, ClearCacheStrings.clearCacheKeywords)) {
                finishApp(true)
            } else if (step == 0 && clickFirst(event, root, ClearCacheStrings.storageKeywords)) {
                step = 1
            }
            // Force stop: the force-stop button, then OK in its dialog.
            1 -> if (step == 0) {
                // Once step is 1, the close texts are not looked for again, so a repeated event
                // cannot click the button twice.
                if (clickFirst(event, root, ClearCacheStrings.closeKeywords)) step = 1
            } else if (clickFirst(event, root, ClearCacheStrings.okKeywords)) {
                finishApp(true)
            }
        }
    }

    /**
     * Clicks the first enabled view showing one of the texts the keys stand for (or its nearest
     * clickable parent). True if a click was made.
     */
    private fun clickFirst(event: AccessibilityEvent, root: AccessibilityNodeInfo?, keys: List<String>): Boolean {
        // An empty text list returns false without searching the window.
        val texts = AccessibilityUtils.findTexts(this, event, keys)
        if (texts.isEmpty()) return false
        for (view in AccessibilityUtils.findEnabledViewsByTexts(texts, event.source, root)) {
            var node: AccessibilityNodeInfo? = view
            // Walks up from the matched view to the nearest clickable ancestor; a view with none
            // is skipped.
            while (node != null && !node.isClickable) node = node.parent
            // The first click that succeeds ends the search; a click that fails moves on to the
            // next view.
            if (node != null && node.performAction(AccessibilityNodeInfo.ACTION_CLICK)) return true
        }
        return false
    }

    /**
     * Gives up the current app after a timeout (reported as failed) or moves on from it.
     */
    fun openNextApp(isTimeout: Boolean) {
        // Posted because Timer callbacks run on a background thread. isTimeout true reports
        // failure, and false reports success.
        mainHandler.post { finishApp(!isTimeout) }
    }

    private fun finishApp(success: Boolean) {
        // Returns if idle, so a timer firing after a click-finish, or a second finish, is dropped.
        val packageName = currentPackage ?: return
        cancelTimers()
        // Cleared before the broadcast and the return to the app, so events they cause are
        // ignored.
        currentPackage = null
        ClearCacheTask.sendFinishWorkWithApp(this, success, currentType, packageName)
        goBackToApp(this)
    }

    private fun cancelTimers() {
        // cancel drops scheduled tasks, but a task already running still completes; its finishApp
        // then finds no package.
        perAppTimer?.cancel()
        perAppTimer = null
        emergencyTimer?.cancel()
        emergencyTimer = null
    }
}
