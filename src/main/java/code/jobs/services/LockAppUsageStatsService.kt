/*
 * Runs a foreground service that watches which app comes to the front and opens a lock screen over
 * apps on the locked list. Companion functions send in-app broadcasts, and the receivers
 * registered in onCreate turn them into service state: the key type and value, the lock screen
 * status, a temporary exclusion window and requests to reload the lists. onStartCommand starts the
 * foreground notification, loads the locked packages and key in an IO coroutine, and starts one
 * monitor thread that polls usage events every 30 ms. The receivers, coroutines and monitor thread
 * all read and write the same plain fields. Locking begins only after refreshAppList has set
 * isStarted and the key type is something other than NONE.
 */
package code.jobs.services

import _COROUTINE.tag
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import code.AntivirusCleanerApp
import code.data.LockType
import code.data.UserEvent
import code.data.database.key.LockKeyDBRepository
import code.data.database.lock.LockDBRepository
import code.di.ActivityComponent
import code.di.ActivityComponentImpl
import code.ui.main_protection.lock.LockActivity
import code.utils.AppSettings
import code.utils.AppState.AppProvider
import code.utils.tools.Tools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class LockAppUsageStatsService : BaseJobService(ServiceType.LOCK_APP_USAGE_STATS) {
    //region ===================== Parameters ====================

    lateinit var lockDbRepository: LockDBRepository
    /**
     * Both repositories are assigned in inject. refreshAppList reads the locked package names from
     * the first, and reads the stored key from the second only while no key has arrived by
     * broadcast.
     */
    lateinit var lockKeyDbRepository: LockKeyDBRepository

    /**
     * True while the lock screen is taken to be showing. The monitor sets it when it launches the
     * lock screen, so the 30 ms poll does not launch it again. A status broadcast, screen off, a
     * confirmed unlock or any other app resuming clears it.
     */
    private var isLockActive: Boolean = false

    /**
     * Holds the event that last opened the lock screen.
     */
    private var userEvent: UserEvent? = null
    /**
     * Start time and duration in milliseconds of the exclusion window; packages in
     * exclusionPackages are not locked while now < start + duration. For example, start 10000 and
     * duration 5000 exclude them until 15000. Both zero means there is no window.
     */
    private var exclusionDuration: Long = 0
    private var exclusionStartTime: Long = 0

    /**
     * Stays false until refreshAppList has finished once, so the monitor loop never locks before
     * the locked set and key are loaded.
     */
    private var isStarted = false
    /**
     * Packages that have a launcher activity, rebuilt on each refresh; here they are only logged.
     */
    val appPackages = ArrayList<String>()
    /**
     * The locked app now in front that still needs unlocking, or empty when there is none.
     */
    private var lockedAppPackage = ""

    /**
     * While this is NONE, the monitor never opens the lock screen. A key broadcast or the stored
     * key in refreshAppList sets it.
     */
    var lockKeyType = LockType.NONE
    var lockKeyValue = ""

    /**
     * Condition of the monitor loop; onDestroy sets it false, and the thread then exits after its
     * current 30 ms sleep.
     */
    private var isServiceRunning = true

    /**
     * Kept so that repeated start commands reuse a live monitor thread instead of starting a
     * second polling loop.
     */
    private var monitorThread: Thread? = null

    /**
     * Events that opened the lock screen, collected by the monitor thread and cleared by
     * saveAllEvents.
     */
    private val userEvents = ArrayList<UserEvent>()

    /** The apps the user locked. */
    private var lockedPackages: Set<String> = emptySet()

    /**
     * Latest ACTIVITY_RESUMED of another app; it is recorded as the event when the lock screen
     * opens.
     */
    private var lastForegroundEvent: UserEvent? = null

    /** The locked app the user unlocked, until another app comes to the front. */
    private var unlockedPackage = ""
    var lockView: android.view.View? = null

    /**
     * Sends messages to LockAppUsageStatsService and starts it
     */
    companion object LockAppUsageStatsBroadcaster {
        //region ===================== Parameters ====================

        private const val ACTION_SEND_LOCK_ACTIVITY_STATUS =
                "ACTION_SEND_LOCK_ACTIVITY_STATUS"
        private const val ACTION_SEND_LOCK_KEY_TYPE_M =
                "ACTION_SEND_LOCK_KEY_TYPE_M"
        private const val ACTION_NEED_UPDATE_LIST_APPS_M =
                "ACTION_NEED_UPDATE_LIST_APPS_M"
        private const val ACTION_SEND_TEMPORARY_EXCLUSION_PROTECTION =
                "ACTION_SEND_TEMPORARY_EXCLUSION_PROTECTION"

        private const val EXTRA_LOCK_ACTIVITY_STATUS = "EXTRA_LOCK_ACTIVITY_STATUS"
        private const val EXTRA_LOCK_APP_STATUS = "EXTRA_LOCK_APP_STATUS"
        private const val EXTRA_LOCK_KEY_TYPE_M = "EXTRA_LOCK_KEY_TYPE_M"
        private const val EXTRA_LOCK_KEY_VALUE_M = "EXTRA_LOCK_KEY_VALUE_M"
        private const val EXTRA_EXCLUSION_TIME = "EXTRA_EXCLUSION_TIME"
        private const val EXTRA_PACKAGES = "EXTRA_PACKAGES"

        //endregion

        fun sendKeyType(appInstance: AntivirusCleanerApp, keyType: LockType, keyValue: String) {
            Tools.Static.logI(tag(), "sendKeyType(): $keyType")
            // setPackage limits delivery to this app, which the NOT_EXPORTED receiver needs. The
            // key type travels as its code and is turned back by LockType.parse, with 0 when the
            // extra is missing.
            appInstance.sendBroadcast(Intent(ACTION_SEND_LOCK_KEY_TYPE_M).setPackage(appInstance.packageName).apply {
                putExtra(EXTRA_LOCK_KEY_TYPE_M, keyType.code)
                putExtra(EXTRA_LOCK_KEY_VALUE_M, keyValue)
            })
        }

        /**
         * lockStatus tells whether the lock screen is showing, and appStatus tells whether the app
         * was unlocked; lockActivityStatusReceiver decides from the pair which package stays
         * locked.
         */
        fun sendActivityStatus(appInstance: AntivirusCleanerApp, lockStatus: Boolean, appStatus: Boolean) {
            Tools.Static.logI(tag(), "sendActivityStatus(): lockStatus: $lockStatus, appStatus: $appStatus")
            appInstance.sendBroadcast(Intent(ACTION_SEND_LOCK_ACTIVITY_STATUS).apply {
                putExtra(EXTRA_LOCK_ACTIVITY_STATUS, lockStatus)
                putExtra(EXTRA_LOCK_APP_STATUS, appStatus)
            })
        }

        /**
         * With a null context nothing is sent.
         */
        fun requestUpdateList(appContext: Context?) {
            Tools.Static.logI(tag(), "requestUpdateList()")
            appContext?.sendBroadcast(Intent(ACTION_NEED_UPDATE_LIST_APPS_M))
        }

        /**
         * The varargs arrive as a String array extra. The receiver opens a window only when the
         * duration is above 0 and at least one package is given; otherwise it clears the window.
         */
        fun sendExclusionProtection(exclusionTime: Long, vararg packages: String) {
            Tools.Static.logI(tag(), "sendExclusionProtection(): $exclusionTime, packages: ${packages.joinToString()}")
            AppProvider.app.sendBroadcast(Intent(
                    ACTION_SEND_TEMPORARY_EXCLUSION_PROTECTION).apply {
                putExtra(EXTRA_EXCLUSION_TIME, exclusionTime)
                putExtra(EXTRA_PACKAGES, packages)
            })
        }

        /**
         * Sends duration 0 with no packages, which the receiver treats as clearing any active
         * window.
         */
        fun resetExclusionProtection() {
            Tools.Static.logI(tag(), "resetExclusionProtection()")
            AppProvider.app.sendBroadcast(Intent(
                    ACTION_SEND_TEMPORARY_EXCLUSION_PROTECTION).apply {
                putExtra(EXTRA_EXCLUSION_TIME, 0)
            })
        }

        /** Brief pauses of the lock, e.g. while the user is sent to the system settings. */
        fun allowTemporarily(duration: Long, vararg packages: String) = sendExclusionProtection(duration, *packages)

        /**
         * This one and the next four helpers only forward to sendExclusionProtection,
         * resetExclusionProtection or requestUpdateList with the same arguments.
         */
        fun pauseForPackages(duration: Long, vararg packages: String) = sendExclusionProtection(duration, *packages)

        fun lockAppUsageStatsForDuration(duration: Long, vararg packages: String) = sendExclusionProtection(duration, *packages)

        fun unlockSettingsApp() = resetExclusionProtection()

        /** Reads the locked apps again. */
        fun updateAppsList(context: Context) = requestUpdateList(context)

        fun refreshLockUsage() = requestUpdateList(AppProvider.app)

        /**
         * With a null context the service is not started.
         */
        fun start(context: Context?) {
            context?.let { startService(it) }
        }

        /** Starts the service with the key the locked apps open with. */
        fun start(context: Context, keyType: LockType, keyValue: String) {
            // A running service takes the key at once through lockKeyTypeReceiver; otherwise
            // refreshAppList loads the stored key while lockKeyType is still NONE.
            startService(context)
            context.sendBroadcast(Intent(ACTION_SEND_LOCK_KEY_TYPE_M).setPackage(context.packageName).apply {
                putExtra(EXTRA_LOCK_KEY_TYPE_M, keyType.code)
                putExtra(EXTRA_LOCK_KEY_VALUE_M, keyValue)
            })
        }

        /** Set by the lock screen when the user unlocked an app. */
        @JvmStatic
        var unlockConfirmed = false

        /**
         * Cleared by the monitor loop when it handles a confirmed unlock.
         */
        @JvmStatic
        var isJustUnlocked: JustUnlockedScreenType? = null

        /**
         * From Android O on, the service must be started with startForegroundService and must then
         * call startForeground soon; onStartCommand does that first. Failures are logged and not
         * thrown.
         */
        fun startService(ctx: Context) {
            Tools.Static.logI("UsageStatsManagerLock", "start usage stats")
            try {
                val serviceIntent = Intent(ctx, LockAppUsageStatsService::class.java)
                serviceIntent.action = ""
                if (Tools.Static.isPosOAndAbove()) {
                    ContextCompat.startForegroundService(ctx, serviceIntent)
                } else {
                    ctx.startService(serviceIntent)
                }
            } catch (e: Throwable) {
                Tools.Static.logException(LockAppUsageStatsService::class.java.simpleName, "ERROR!!! startService()", e)
            }
        }

    }

    /** Where the user just unlocked. */
    enum class JustUnlockedScreenType {
        PROTECT_BY_ACTIVITY
    }

    /** Pauses and resumes the lock around the permission screens. */
    object LockUsageCompanion {
        /**
         * Opens an exclusion window for the given packages; stop closes any window at once.
         */
        fun start(duration: Long, vararg packages: String) = sendExclusionProtection(duration, *packages)

        fun stop() = resetExclusionProtection()
    }

    //endregion ===================== Parameters ====================

    //region ===================== BroadcastReceivers ====================

    private val updateListReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Tools.Static.logD(this@LockAppUsageStatsService.tag(), "updateListReceiver()")
            // The reload runs on the IO dispatcher because it queries the package manager and the
            // database.
            if (intent?.action == ACTION_NEED_UPDATE_LIST_APPS_M) {
                //display apps on background
                getScope().launch(Dispatchers.IO) {
                    refreshAppList(this@LockAppUsageStatsService)
                }
            }
        }
    }

    private val lockKeyTypeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Tools.Static.logD(this@LockAppUsageStatsService.tag(), "lockKeyTypeReceiver()")
            if (intent?.action == ACTION_SEND_LOCK_KEY_TYPE_M) {
                // A missing extra gives code 0 to LockType.parse.
                lockKeyType =
                    LockType.parse(intent.getIntExtra(EXTRA_LOCK_KEY_TYPE_M, 0))
                lockKeyValue = intent.getStringExtra(EXTRA_LOCK_KEY_VALUE_M).orEmpty()
                Tools.Static.logD(this@LockAppUsageStatsService.tag(), "received key type from pro: $lockKeyType")
            }
        }
    }

    private val lockActivityStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Tools.Static.logD(this@LockAppUsageStatsService.tag(), "lockActivityStatusReceiver()")
            if (intent?.action == ACTION_SEND_LOCK_ACTIVITY_STATUS) {
                val lockActivityStatus =
                        intent.getBooleanExtra(EXTRA_LOCK_ACTIVITY_STATUS, false)
                val appStatus = intent.getBooleanExtra(EXTRA_LOCK_APP_STATUS, false)
                Tools.Static.logD(this@LockAppUsageStatsService.tag(), "received activity status: lockActivityStatus: $lockActivityStatus, appStatus: $appStatus")
                isLockActive = lockActivityStatus
                // A repeated success (the typed key, then Done) finds the app already unlocked and keeps it so.
                if (appStatus && !lockActivityStatus && lockedAppPackage.isNotEmpty()) unlockedPackage = lockedAppPackage
                // Only when both flags are true does lockedAppPackage stay set, so the monitor
                // does not relaunch while the lock screen shows. With appStatus true and lock
                // status false, the app first moves to unlockedPackage and is not locked again
                // while it stays in front. With both false it is just cleared, so the next resume
                // of that app locks it again.
                if (!appStatus || !lockActivityStatus) lockedAppPackage = ""
            }
        }
    }

    private val screenStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Tools.Static.logD(this@LockAppUsageStatsService.tag(), "screenStateReceiver()")
            if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                // Screen off resets the lock state, so a locked app that is resumed after the
                // screen turns back on gets locked again. SCREEN_ON and USER_PRESENT are
                // registered but cause no change here.
                isLockActive = false
                lockedAppPackage = ""
            }
        }
    }

    private val exclusionProtectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Tools.Static.logD(this@LockAppUsageStatsService.tag(), "exclusionProtectionReceiver()")
            if (intent?.action == ACTION_SEND_TEMPORARY_EXCLUSION_PROTECTION) {
                val exclusionDuration = intent.getLongExtra(EXTRA_EXCLUSION_TIME, 0)
                val packages = intent.getStringArrayExtra(EXTRA_PACKAGES)
                Tools.Static.logD(this@LockAppUsageStatsService.tag(), "received exclusion protection: exclusionDuration: $exclusionDuration," +
                        " packages: ${packages?.joinToString()}")
                // For example, an exclusion of 5000 ms for one package opens a window that runs 5
                // s from when this receiver gets the broadcast, not from when it was sent.
                if (exclusionDuration > 0 && !packages.isNullOrEmpty()) {
                    this@LockAppUsageStatsService.exclusionStartTime = System.currentTimeMillis()
                    this@LockAppUsageStatsService.exclusionDuration = exclusionDuration
                    this@LockAppUsageStatsService.exclusionPackages = packages.toList()
                } else {
                    this@LockAppUsageStatsService.exclusionStartTime = 0
                    this@LockAppUsageStatsService.exclusionDuration = 0
                    this@LockAppUsageStatsService.exclusionPackages = arrayListOf()
                }
            }
        }
    }

    //endregion ===================== BroadcastReceivers ====================

    //region ===================== Lifecycle ====================

    override fun onCreate() {
        super.onCreate()
        // Set again here so that a service created anew runs its loop even after an earlier
        // onDestroy.
        isServiceRunning = true

        //initialize receivers
        ContextCompat.registerReceiver(this, updateListReceiver, IntentFilter(ACTION_NEED_UPDATE_LIST_APPS_M), ContextCompat.RECEIVER_NOT_EXPORTED)
        // The app's own actions are registered NOT_EXPORTED so that other apps cannot send them.
        ContextCompat.registerReceiver(this, lockKeyTypeReceiver, IntentFilter(ACTION_SEND_LOCK_KEY_TYPE_M), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, lockActivityStatusReceiver, IntentFilter(ACTION_SEND_LOCK_ACTIVITY_STATUS), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, exclusionProtectionReceiver, IntentFilter(ACTION_SEND_TEMPORARY_EXCLUSION_PROTECTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Screen broadcasts come from the system, so this receiver is registered without the
        // export flag.
        registerReceiver(screenStateReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Tools.Static.logD(tag(), "onStartCommand(): isStarted: $isStarted")
        try {
            // This comes first, because a service started with startForegroundService has to enter
            // the foreground quickly.
            foregroundManager.value.startForeground()

            //display apps on background
            getScope().launch(Dispatchers.IO) {
                refreshAppList(this@LockAppUsageStatsService)
            }

            //save collected events on background
            getScope().launch(Dispatchers.IO) {
                // Runs once per start command, so collected events are handled only when the
                // service is started again.
                saveAllEvents()
            }

            //start monitoring lock state, in one thread however often the service is started
            if (monitorThread?.isAlive != true) monitorThread = Thread {
                // Checked against isAlive, so a second start command while the loop runs does not
                // start another thread.
                monitorLockState(this@LockAppUsageStatsService)
            }.apply { start() }
        } catch (e: Throwable) {
            Tools.Static.logError(tag(), "ERROR!!! onStartCommand()", e)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Each unregister has its own try so that one failure does not skip the rest. Clearing
     * isServiceRunning ends the monitor loop.
     */
    override fun onDestroy() {
        Tools.Static.logD(tag(), "onDestroy(): isStarted: $isStarted")
        try { unregisterReceiver(updateListReceiver) } catch (e: Throwable) {}
        try { unregisterReceiver(lockKeyTypeReceiver) } catch (e: Throwable) {}
        try { unregisterReceiver(lockActivityStatusReceiver) } catch (e: Throwable) {}
        try { unregisterReceiver(exclusionProtectionReceiver) } catch (e: Throwable) {}
        try { unregisterReceiver(screenStateReceiver) } catch (e: Throwable) {}
        isServiceRunning = false
        stopSelf()
        super.onDestroy()
    }

    override fun inject(component: ActivityComponent) {
        // The cast expects an ActivityComponentImpl; any other component type throws
        // ClassCastException.
        val appComponent = (component as ActivityComponentImpl).appComponent
        lockDbRepository = appComponent.lockDBRepositoryProvider.get()
        lockKeyDbRepository = appComponent.lockKeyDBRepositoryProvider.get()
    }

    //endregion ===================== Lifecycle  ====================

    //region ===================== Custom ====================

    private var exclusionPackages: List<String> = arrayListOf()

    /**
     * Packages here are never locked, even when they are in lockedPackages.
     */
    private val defaultExclusions = listOf(
        "com.google.android.packageinstaller",
        "com.android.systemui",
        "com.miui.home",
        ""
    )

    private fun monitorLockState(context: Context) {
        Tools.Static.logD(context.tag(), "monitorLockState()")
        val usageStats = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // Starts at thread start, so earlier events are never seen. Each query covers lastCheck up
        // to now and then moves lastCheck forward, so consecutive polls neither skip nor repeat a
        // span.
        var lastCheck = System.currentTimeMillis()
        while (isServiceRunning) {
            try {
                val now = System.currentTimeMillis()
                // The lock screen opening (isJustUnlocked) is no unlock; the notification blocker's confirmed one is.
                if (unlockConfirmed) {
                    // A confirmed unlock moves the locked app to unlockedPackage and clears the
                    // lock state, so the app stays usable until another app comes to the front.
                    isJustUnlocked = null
                    unlockConfirmed = false
                    unlockedPackage = lockedAppPackage
                    lockedAppPackage = ""
                    isLockActive = false
                }
                val events = usageStats.queryEvents(lastCheck, now)
                lastCheck = now
                // One Event object is refilled by getNextEvent for each event, so its fields must
                // be read before the next call.
                val event = UsageEvents.Event()
                while (events.hasNextEvent()) {
                    events.getNextEvent(event)
                    // Resumes of this app are skipped, so the lock screen coming to the front does
                    // not reset the state it is shown for.
                    if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED && event.packageName != context.packageName) {
                        // Another app in front ends the unlock of the last one.
                        if (event.packageName != unlockedPackage) unlockedPackage = ""
                        // The lock screen is no longer in front.
                        isLockActive = false
                        // With the app lock switched off, no app in front is locked.
                        lockedAppPackage = if (AppSettings.isLockEnabled() && event.packageName in lockedPackages && event.packageName != unlockedPackage) event.packageName else ""
                        // className can be null; it is stored as an empty string.
                        lastForegroundEvent = UserEvent(event.packageName, event.eventType, event.timeStamp, event.className.orEmpty())
                    }
                }
                // All conditions must hold. For example, with lockedPackages {A}, a key set and A
                // resumed, lockedAppPackage is A and isLockActive is false, so the lock screen
                // opens and isLockActive becomes true until something clears it. If A is inside an
                // active exclusion window, nothing happens.
                if (isStarted && lockKeyType != LockType.NONE && lockedAppPackage.isNotEmpty() &&
                        !isLockActive && lockedAppPackage !in defaultExclusions &&
                            !(lockedAppPackage in exclusionPackages &&
                                System.currentTimeMillis() < exclusionStartTime + exclusionDuration)) {
                    // Falls back to a made-up resume event at now if no foreground event has been
                    // seen yet.
                    val event = lastForegroundEvent ?: UserEvent(lockedAppPackage, UsageEvents.Event.ACTIVITY_RESUMED, now, "")
                    userEvent = event
                    userEvents.add(event)
                    Tools.Static.logD(context.tag(), "recognize lock activity need to be started")
                    isLockActive = true
                    startLockActivity(context, lockedAppPackage)
                }
                // Clears the window once it has expired; with start and duration both at zero,
                // this reset runs on every poll and changes nothing.
                if (System.currentTimeMillis() >= exclusionStartTime + exclusionDuration) {
                    exclusionStartTime = 0
                    exclusionDuration = 0
                    exclusionPackages = emptyList()
                }
            } catch (e: Throwable) {
                //ignore
            } finally {
                // The sleep is in finally, so the loop also waits after an exception; exceptions
                // in a poll are dropped and the loop continues.
                Thread.sleep(30)
            }
        }
    }

    /** Shows the lock screen over [packageName]. */
    private fun startLockActivity(context: Context, packageName: String) {
        // If the app info cannot be read, the package name is used as the title.
        val title = runCatching {
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0)).toString()
        }.getOrDefault(packageName)
        context.startActivity(Intent(context, LockActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a service context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // LockActivity reads the package, its title and the key from these extras.
            putExtra("EXTRA_APP_TITLE", title)
            putExtra("EXTRA_PACKAGE_NAME", packageName)
            putExtra("EXTRA_KEY_TYPE", lockKeyType.code)
            putExtra("EXTRA_KEY_VALUE", lockKeyValue)
        })
    }

    /**
     * Rebuilds the launcher package list, replaces the locked set and loads the stored key if
     * needed, then marks the service started.
     */
    private suspend fun refreshAppList(context: Context) {
        Tools.Static.logD(context.tag(), "refreshAppList")
        appPackages.clear()
        appPackages.addAll(
                context.packageManager
                        .queryIntentActivities(Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_LAUNCHER)
                        }, PackageManager.MATCH_DEFAULT_ONLY)
                        .map { it.activityInfo.packageName })
        // The whole set is replaced, so removed packages stop being locked at the next poll.
        lockedPackages = lockDbRepository.getAllPackageNames().toSet()
        // A key received by broadcast takes precedence; the stored one is read only while the type
        // is still NONE.
        if (lockKeyType == LockType.NONE) {
            lockKeyDbRepository.getTypeAndKey().let { (type, key) ->
                lockKeyType = type
                lockKeyValue = key
            }
        }
        // Clearing the pending package makes a changed list take effect at the next resume of an
        // app.
        lockedAppPackage = ""
        isStarted = true
        Tools.Static.logD(context.tag(), "refreshAppList: appPackages: $appPackages")
    }

    private fun saveAllEvents() {
        // Events are logged and dropped only when no exclusion window is running; during a window
        // they are kept for a later start command.
        if (System.currentTimeMillis() > exclusionStartTime + exclusionDuration) {
            userEvents.forEach {
                Tools.Static.logD(tag(), "locked: ${it.packageName}")
            }
            userEvents.clear()
        }
    }

    //endregion ===================== Custom ====================
}
