/*
 * Feeds a list of ProcessInfo items to the shared ClearCacheTask as a clear-cache or force-stop
 * queue, chosen by getTypeWork, and keeps the shared status in step with it. continueOptimization
 * seeds the task with the status counters, registers an error receiver if none exists, starts the
 * queue and sets isOperationRunning. reset finishes the run once and clears the flag.
 * updateProgress writes the task's counters into the status. onStop, reached on resume, cancels
 * the service's work on the current app and advances or resets the queue, and
 * cancelSimpleOptimization stops the task when it is running this screen's mode.
 */
package code.view_model._base

import android.content.Context

import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.jobs.tasks._base.ScanConfig
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.utils.AppState.AppProvider
import code.utils.notifications.NotificationType
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1
import com.belreren.clear_cache_accessibility_service.ClearCacheAccessibilityService
import com.belreren.clear_cache_accessibility_service.ClearCacheListener
import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers
import com.belreren.clear_cache_accessibility_service.ClearCacheHelpers.AccessibilityUtils
import com.belreren.clear_cache_accessibility_service.ClearCacheTask
import com.belreren.clear_cache_accessibility_service.ErrorReceiver
import com.belreren.clear_cache_accessibility_service.NotificationParams
import com.belreren.clear_cache_accessibility_service.ServiceMode
import com.belreren.clear_cache_accessibility_service.TagProvider

/**
 * Base for optimization screens that hand their item queue to ClearCacheTask and follow its
 * progress through the ClearCacheListener callbacks.
 */
abstract class BaseOptimizationActionViewModel<TProcessData : OptimizationProcessData>(
    scanConfig: ScanConfig,
    processDoneOptimizationTask: ProcessDoneOptimizationTask?
):BaseOptimizationActionViewModel2<TProcessData>(scanConfig,processDoneOptimizationTask), ClearCacheListener {
    /**
     * Set by continueOptimization and cleared by reset or resetFlag, and reset finishes the
     * optimization only while it is true.
     */
    var isOperationRunning = false

    companion object {
        @JvmStatic
        fun toPackageAndLabel(processInfo: Any?): Pair<String, String> {
            when (processInfo) {
                is ProcessInfo -> return Pair(processInfo.appPackage, processInfo.appName)
                is String -> return Pair(processInfo, "")
                else -> return Pair("", "")
            }
        }
    }

    override fun getContext(): Context = AppProvider.app

    override fun onStop() {
        super.onStop()
        // The task's state decides whether resuming touches the queue.
        val receiveData = ClearCacheTask.getInstance(this)
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "tryProcessOnResume(${receiveData.state})")
        // When the screen resumes during a clear-cache or force-stop run (the service brings it
        // back after each app), the service's work on the current app is cancelled and the queue
        // moves on; other states are left as they are.
        when (receiveData.state) {
            ServiceMode.FORCE_STOP_ACTION -> {
                val context = receiveData.handler.context
                AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService), "cancelWork()")
                ClearCacheAccessibilityService.cancelWork(context)
                // With three actions, index 0 or 1 schedules the next action after
                // actionDelayMillis. Index 2 was the last, so resetData(false) is called instead.
                if (receiveData.currentIndex + 1 < receiveData.actions.size) {
                    receiveData.doNextAction(receiveData.actionDelayMillis)
                } else {
                    receiveData.resetData(false)
                }
            }

            // Same handling as the force-stop branch, for clear-cache runs.
            ServiceMode.CLEAR_CACHE_ACTION -> {
                val context = receiveData.handler.context
                AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheAccessibilityService), "cancelWork()")
                ClearCacheAccessibilityService.cancelWork(context)
                if (receiveData.currentIndex + 1 < receiveData.actions.size) {
                    receiveData.doNextAction(receiveData.actionDelayMillis)
                } else {
                    receiveData.resetData(false)
                }
            }

            else -> {}
        }
    }

    /**
     * The id and channel id come from the foreground accessibility notification type, and the name
     * is the channel name with a fixed prefix.
     */
    override fun getRootNode(): NotificationParams {
        val rootNode = NotificationType.FOREGROUND_ACCESSIBILITY_SERVICE
        return NotificationParams(
            rootNode.id,
            rootNode.channel.channelId,
            "antivirus.virus.cleaner.clean.vpn.booster." + rootNode.channel.name
        )
    }

    /**
     * Items that are not ProcessInfo give an empty package.
     */
    override fun getItemPackage(item: Any?): String {
        return (item as? ProcessInfo)?.appPackage ?: ""
    }

    override fun resetFlag() {
        isOperationRunning = false
    }

    fun updateProgress(
        id: Long,
        usedTried: Long,
        appName: String,
        packageName: String,
        lastDoneCount: Int?,
        properDoneCount: Int
    ) {
        // Counters are overwritten with the task's totals rather than incremented, so repeated
        // callbacks do not add up.
        val status = getCurrentStatus()
        status.cleanedSize = id
        status.realCleanedSize = usedTried
        status.text = appName.takeIf { !it.isNullOrEmpty() } ?: packageName
        status.appPackage = packageName
        // A null lastDoneCount leaves doneCount unchanged, while successDoneCount always takes
        // properDoneCount.
        lastDoneCount?.let { status.doneCount = it }
        status.successDoneCount = properDoneCount
        BaseOptimizationActionViewModel2.postStatus(status)
    }

    override fun reset() {
        // Only the first reset of a run finishes it, and later calls just log.
        if (isOperationRunning) {
            isOperationRunning = false
            logMessage("Optimization succeed")
            finishOptimization(getCurrentStatus())
        } else {
            Tools.Static.logE(W1.r(this), "finishServiceOperation() - IGNORED!")
        }
    }

    override fun cancelSimpleOptimization() {
        val receiveData = ClearCacheTask.getInstance(this)
        // Only clear-cache and force-stop screens map to a service mode. Other types skip stopping
        // but still reach super.
        val action = when(getTypeWork()) {
            OptimizationProcessStatus.TypeWork.CLEAR_FILES -> ServiceMode.CLEAR_CACHE_ACTION
            OptimizationProcessStatus.TypeWork.FORCE_STOP -> ServiceMode.FORCE_STOP_ACTION
            else -> null
        }
        if (action != null) {
            // Refresh the service state before deciding whether to stop it
            val state = if (ClearCacheTask.isAccessibilityServiceWorking(receiveData.handler.context)) {
                if (receiveData.state == ServiceMode.DISABLED) ServiceMode.ENABLED else receiveData.state
            } else {
                ServiceMode.DISABLED
            }
            receiveData.state = state
            // The task is stopped only when it is running this screen's mode, so a queue of the
            // other kind keeps going.
            if (state == action) {
                AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "stop()")
                ClearCacheTask.tryStop(receiveData.handler.context, receiveData)
            }
        }
        super.cancelSimpleOptimization()
    }

    override fun continueOptimization(status: OptimizationProcessStatus, items: List<ProcessInfo>) {
        val cleanedSize = status.cleanedSize
        val realCleanedSize = status.realCleanedSize
        val totalSize = status.totalSize
        // Set before the queue starts so early onProgress callbacks are not dropped.
        isOperationRunning = true
        val receiveData = ClearCacheTask.getInstance(this)
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "setLogging(false)")
        ClearCacheHelpers.loggingEnabled = false
        val logListener = LogListener()
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "setLogListener($logListener)")
        receiveData.listener = logListener
        // runCatching keeps a failed registration from ending the call, and the null check
        // registers a receiver here only when the task has none.
        runCatching {
            AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "tryRegisterOnErrorBroadcast(${receiveData.errorReceiver})")
            if (receiveData.errorReceiver == null) {
                receiveData.errorReceiver = ErrorReceiver(receiveData)
                AccessibilityUtils.registerReceiver(
                    receiveData.handler.context,
                    receiveData.errorReceiver,
                    arrayOf("ACTION_SEND_ERROR")
                )
            }
        }
        AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "setDelayBetweenApps(1000)")
        // The task waits 1000 ms between apps, and onStop uses the same delay when it moves the
        // queue on.
        receiveData.actionDelayMillis = 1000L
        AccessibilityUtils.logDebug(
            TagProvider.DefaultImpls.getTag(ClearCacheTask),
            "setCurrentStartingParams($cleanedSize, $realCleanedSize, $totalSize)"
        )
        // The starting counters come from the status, so a resumed run continues from its earlier
        // totals.
        receiveData.cachedRemoved = cleanedSize
        receiveData.bytesFreed = realCleanedSize
        receiveData.targetBytes = totalSize
        when(getTypeWork()) {
            OptimizationProcessStatus.TypeWork.CLEAR_FILES -> {
                // The items are copied into a new mutable list of Any, so the task's queue is
                // separate from the caller's list.
                val accessibilityQueueItems = items.toMutableList()
                AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "clearCache(${accessibilityQueueItems.size})")
                receiveData.setupParams(ServiceMode.CLEAR_CACHE_ACTION, accessibilityQueueItems.toMutableList<Any>(), accessibilityQueueItems.size)
                receiveData.startAction()
            }
            OptimizationProcessStatus.TypeWork.FORCE_STOP -> {
                val accessibilityQueueItems = items.toMutableList()
                AccessibilityUtils.logDebug(TagProvider.DefaultImpls.getTag(ClearCacheTask), "forceStop(${accessibilityQueueItems.size})")
                receiveData.setupParams(ServiceMode.FORCE_STOP_ACTION, accessibilityQueueItems.toMutableList<Any>(), accessibilityQueueItems.size)
                receiveData.startAction()
            }
            else -> {}
        }
    }
}
