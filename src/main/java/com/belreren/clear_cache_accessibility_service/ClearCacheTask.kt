/*
 * Runs a queue of per-app actions one step at a time and keeps the counters for a progress
 * display. setupParams loads the list, restarts the index and stores the mode. startAction
 * registers one SuccessReceiver and takes the first step. Each doNextAction call moves the index
 * forward, updates cachedRemoved, redraws progress and, after a delay, asks the service to clear
 * cache or force stop the package the handler describes. SuccessReceiver then updates bytesFreed
 * and totalActions, and once totalActions reaches zero it calls the companion's unregisterReceiver
 * to tear down. The state mode decides which counters and handler calls apply.
 */
package com.belreren.clear_cache_accessibility_service

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers.AccessibilityUtils
import kotlin.math.min

class ClearCacheTask(
    private var host: AccessibilityHost,
) : LazyHolder<AccessibilityHost> {
    override fun getHandler(): AccessibilityHost = host
    override fun setHandler(handler: AccessibilityHost) {
        host = handler
    }
    /**
     * Wait between drawing progress and sending a step's request: 1000 ms unless changed.
     */
    var actionDelayMillis: Long = 1000L
    var actions: MutableList<Any> = ArrayList()
    /**
     * -1 means no step has been taken yet, so the first doNextAction moves it to 0.
     */
    var currentIndex: Int = -1
    /**
     * Finish broadcasts still expected: SuccessReceiver lowers it by one per broadcast and tears
     * down at zero or below, and setupParams overwrites it only when given a value.
     */
    var totalActions: Int = 0
    /**
     * In force-stop mode it counts steps taken; in clear-cache mode it sums getNodeId of each
     * step's previous action.
     */
    var cachedRemoved: Long = 0L
    /**
     * Raised by SuccessReceiver as results are confirmed, then passed to every progress call.
     */
    var bytesFreed: Long = 0L
    var targetBytes: Long = 0L
    /**
     * Computed at construction, so the service status and stored mode are read as soon as an
     * instance exists.
     */
    var state: ServiceMode = resolveState()
    var successReceiver: BroadcastReceiver? = null
    var errorReceiver: ErrorReceiver? = null
    var listener: ClearCacheLogger? = null

    /**
     * Builds instances through the ClearCacheTask constructor reference and holds the helpers that
     * need no instance.
     */
    companion object ClearCacheAttachController :
        LazyParameterHelper<ClearCacheTask, AccessibilityHost>(::ClearCacheTask), TagProvider {

        // Stops the foreground state and drops the finish receiver after a short delay
        fun unregisterReceiver(controller: ClearCacheTask) {
            runCatching {
                AccessibilityUtils.logDebug(
                    TagProvider.DefaultImpls.getTag(ClearCacheTask),
                    "tryUnregisterBroadcast(delay:4000, receiver:${controller.successReceiver})"
                )
                // Foreground is disabled and the receiver dropped 4000 ms later. The receiver is
                // taken now, so one registered in the meantime is kept, and foreground stays on.
                val receiver = controller.successReceiver
                controller.successReceiver = null
                AccessibilityUtils.runDelayed(4000L) {
                    val ctx = controller.handler.context
                    // A null field here means no new run has registered since, so action 5 (logged
                    // as disableForeground) is sent.
                    if (controller.successReceiver == null) {
                        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService), "disableForeground()")
                        ClearCacheAccessibilityService.sendAction(ctx, 5, null)
                    }
                    if (receiver != null) {
                        ctx.unregisterReceiver(receiver)
                    }
                }
            }
        }

        /**
         * Produces "<package>/<qualified service class>", the form the enabled-services setting
         * lists, so it can be matched as a substring.
         */
        fun getServiceComponentName(ctx: Context): String {
            return ctx.packageName + "/" + ClearCacheAccessibilityService::class.qualifiedName
        }

        /**
         * True only when both checks pass: the service is enabled in settings and its own process
         * is running.
         */
        fun isAccessibilityServiceWorking(context: Context): Boolean {
            fun isServiceEnabledByServiceInfo(context: Context): Boolean {
                val enabledServices =
                    Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                    ) ?: ""
                // The substring test could also match a longer entry, so the manager's enabled
                // list is then checked for an exact package and class match.
                if (enabledServices.contains(getServiceComponentName(context))) {
                    val am =
                        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    return am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                        .any { service ->
                            service.resolveInfo.serviceInfo.packageName == context.packageName &&
                                    service.resolveInfo.serviceInfo.name == ClearCacheAccessibilityService::class.qualifiedName
                        }
                }
                return false
            }

            // Looks for a running process named "<package>:serviceAccessibility", and any
            // exception from the lookup counts as not running.
            fun isServiceEnabledByProcessName(context: Context): Boolean {
                return try {
                    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                        .runningAppProcesses.any { processInfo ->
                            processInfo.processName == "${context.packageName}:serviceAccessibility"
                        }
                } catch (e: Throwable) {
                    AccessibilityUtils.logErrorWithException(
                        TagProvider.DefaultImpls.getTag(this),
                        "ERROR!! isAccessibilityServiceWorkingSecondWay()",
                        e
                    )
                    false
                }
            }

            return isServiceEnabledByServiceInfo(context) && isServiceEnabledByProcessName(context)
        }


        /**
         * Broadcasts a step result to SuccessReceiver. A null actionType makes the !! throw before
         * anything is sent, and a null packageName leaves that extra out.
         */
        fun sendFinishWorkWithApp(
            context: Context,
            success: Boolean,
            actionType: Int?,
            packageName: String?
        ) {
            AccessibilityUtils.logDebug(
                TagProvider.DefaultImpls.getTag(this),
                "sendFinishWorkWithApp($success, $actionType, $packageName)"
            )
            context.sendBroadcast(Intent("ACTION_SEND_FINISH_WORK_WITH_APP").apply {
                putExtra("EXTRA_SUCCESS", success)
                putExtra("EXTRA_TYPE_WORK", actionType!!)
                packageName?.let { putExtra("EXTRA_PACKAGE_NAME", it) }
            })
        }
        /**
         * Sends action 2 (logged as cancelWork) and resets the controller. With no controller
         * there is no delayed teardown to turn foreground off, so action 5 is sent directly.
         */
        fun tryStop(context: Context, controller: ClearCacheTask?) {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(this), "tryStop()")
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService), "cancelWork()")
            ClearCacheAccessibilityService.sendAction(context, 2, null)
            controller?.resetData(true)
                ?: run {
                    AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService), "disableForeground()")
                    ClearCacheAccessibilityService.sendAction(context, 5, null)
                }
        }
    }

    /**
     * Gives DISABLED whenever the service is not working, whatever is stored. Otherwise a stored
     * FORCE_STOP_ACTION or CLEAR_CACHE_ACTION name is restored, and a missing, unknown, ENABLED or
     * DISABLED name gives ENABLED. For example, a stored "DISABLED" with the service running
     * yields ENABLED.
     */
    fun resolveState(): ServiceMode {
        return with(handler) {
            (!isAccessibilityServiceWorking(context)).let {
                Prefs.Key.CURRENT_TYPE_WORK_ON_ACCESSIBILITY_SERVICE.preferences()
                    ?.getString("CURRENT_TYPE_WORK_ON_ACCESSIBILITY_SERVICE", null)?.let { typeName ->
                        ServiceMode.entries.firstOrNull { it.name == typeName }
                    }.let { last ->
                        if (it) ServiceMode.DISABLED else when (last) {
                            ServiceMode.FORCE_STOP_ACTION -> ServiceMode.FORCE_STOP_ACTION
                            ServiceMode.CLEAR_CACHE_ACTION -> ServiceMode.CLEAR_CACHE_ACTION
                            else -> ServiceMode.ENABLED
                        }
                    }
            }
        }
    }

    fun startAction() {
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "startAction()")
        // runCatching swallows failures in receiver setup, and the first step is taken anyway.
        runCatching {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "tryRegisterBroadcast($successReceiver)")
            ClearCacheAccessibilityService.removeOwnerReference(handler.context, handler.rootNode)
            // An existing receiver is kept, so repeated starts leave only one receiver counting
            // finish broadcasts.
            if (successReceiver == null) {
                successReceiver = SuccessReceiver(this)
                AccessibilityUtils.registerReceiver(
                    handler.context,
                    successReceiver,
                    arrayOf("ACTION_SEND_FINISH_WORK_WITH_APP")
                )
            }
        }
        doNextAction(actionDelayMillis)
    }

    fun doNextAction(delayMillis: Long) {
        try {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "doNextAction($delayMillis)")
            // Past the end of the list, getOrNull yields null and the call does nothing more.
            currentIndex++
            actions.getOrNull(currentIndex)?.let { action ->
                when (state) {
                    // For clear cache at index 2, getNodeId(actions[1]) is added. At index 0 there
                    // is no previous action, so 0 is added.
                    ServiceMode.FORCE_STOP_ACTION -> cachedRemoved++
                    ServiceMode.CLEAR_CACHE_ACTION -> cachedRemoved +=
                        (handler as? GestureActionHandler)?.getNodeId(
                            actions.getOrNull(currentIndex - 1)
                        ) ?: 0L

                    else -> Unit
                }
                // Progress is drawn before the delay, so it shows even when describe returns blank
                // and no request is sent.
                showProgress(action)

                handler.describe(action).takeIf { it.isNotBlank() }?.let { packageName ->
                    AccessibilityUtils.runDelayed(delayMillis) {
                        // state is read when the delay ends, not when the block is scheduled, so a
                        // reset in between that changes state decides what, if anything, is sent.
                        when (state) {
                            ServiceMode.CLEAR_CACHE_ACTION -> {
                                val context = handler.context
                                AccessibilityUtils.logDebug(
                                    TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService),
                                    "clearCache($packageName)"
                                )
                                ClearCacheAccessibilityService.sendAction(context, 0) {
                                    putExtra("EXTRA_PACKAGE_NAME", packageName)
                                }
                            }

                            ServiceMode.FORCE_STOP_ACTION -> {
                                val context = handler.context
                                AccessibilityUtils.logDebug(
                                    TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService),
                                    "forceStop($packageName)"
                                )
                                ClearCacheAccessibilityService.sendAction(context, 1) {
                                    putExtra("EXTRA_PACKAGE_NAME", packageName)
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            AccessibilityUtils.logErrorWithException(TagProvider.DefaultImpls.getTag(ClearCacheTask), "ERROR!!! doNextAction()", e)
        }
    }

    // Returns null when the handler does not support progress for the current state
    fun showProgress(action: Any): Unit? {
        return try {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "showProgress($action)")
            when (state) {
                ServiceMode.CLEAR_CACHE_ACTION -> (handler as? GestureActionHandler)
                    ?.dispatchPath(cachedRemoved, bytesFreed, targetBytes, action)

                ServiceMode.FORCE_STOP_ACTION -> (handler as? NodeActionHandler)
                    ?.dispatchGesture(cachedRemoved, bytesFreed, targetBytes, action)

                else -> Unit
            }
        } catch (e: Throwable) {
            AccessibilityUtils.logErrorWithException(TagProvider.DefaultImpls.getTag(ClearCacheTask), "ERROR!!! showProgress()", e)
            Unit
        }
    }

    /**
     * Must run before startAction, since it replaces the list and restarts the index at -1.
     */
    fun setupParams(state: ServiceMode?, actions: MutableList<Any>, typeWork: Int?) {
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "setupParams(state:$state)")
        currentIndex = -1
        Prefs.preferences?.let { preferences ->
            val editor = preferences.edit()
            // A null state stores null, which SharedPreferences treats as removing the key.
            editor.putString("CURRENT_TYPE_WORK_ON_ACCESSIBILITY_SERVICE", state?.name)
            editor.apply()
        }
        this.state = state ?: resolveState()
        this.actions = actions
        typeWork?.let { totalActions = it }
    }

    /**
     * Tests whether a job was running before setupParams replaces state, because afterwards the
     * test would fail. shouldStop true zeroes totalActions and false keeps the count. The handler
     * is reset only if a job was running.
     */
    fun resetData(shouldStop: Boolean) {
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "resetData($shouldStop)")
        try {
            state.let { it == ServiceMode.FORCE_STOP_ACTION || it == ServiceMode.CLEAR_CACHE_ACTION }
                .let {
                    setupParams(null, mutableListOf(), if (shouldStop) 0 else null)
                    unregisterReceiver(this)
                    if (it) handler.reset()
                }
        } catch (e: Throwable) {
            // Keeps at most the first 30 characters: a 50-character message logs 30, and a null
            // message logs "null".
            val message = e.message?.take(min(e.message?.length ?: 0, 30))
            AccessibilityUtils.logError(TagProvider.DefaultImpls.getTag(ClearCacheTask), "ERROR!!! resetData($message)")
        }
    }
}
