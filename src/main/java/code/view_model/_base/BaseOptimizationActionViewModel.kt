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
import com.belreren.clear_cache_accessibility_service.ClearCacheManager
import com.belreren.clear_cache_accessibility_service.ErrorReceiver
import com.belreren.clear_cache_accessibility_service.ForegroundNotificationInfo
import com.belreren.clear_cache_accessibility_service.ServiceMode
import com.belreren.clear_cache_accessibility_service.ServiceTools
import com.belreren.clear_cache_accessibility_service.TagUtils

/**
 * Base for optimization screens that hand their item queue to ClearCacheManager and follow its
 * progress through the ClearCacheListener callbacks.
 */
abstract class BaseOptimizationActionViewModel<TProcessData : OptimizationProcessData>(
    scanConfig: ScanConfig,
    processDoneOptimizationTask: ProcessDoneOptimizationTask
):BaseOptimizationActionViewModel2<TProcessData>(scanConfig,processDoneOptimizationTask), ClearCacheListener {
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
        val receiveData = ClearCacheManager.getInstance(this)
        ServiceTools.log(TagUtils.getTag(ClearCacheManager), "tryProcessOnResume(${receiveData.state})")
        // When the screen stops during a clear-cache or force-stop run, the service's work on the
        // current app is cancelled and the queue moves on; other states are left as they are.
        when (receiveData.state) {
            ServiceMode.FORCE_STOP_ACTION -> {
                val context = receiveData.listener.getContext()
                ServiceTools.log(TagUtils.getTag(ClearCacheAccessibilityService), "cancelWork()")
                ClearCacheAccessibilityService.cancelWork(context)
                // With items 0..2 and currentIndex 2, 3 < 3 is false, so the run finishes instead
                // of moving to a next item.
                if (receiveData.currentIndex + 1 < receiveData.items.size) {
                    receiveData.processNext(receiveData.delayBetweenApps)
                } else {
                    receiveData.finish(false)
                }
            }

            ServiceMode.CLEAR_CACHE_ACTION -> {
                val context = receiveData.listener.getContext()
                ServiceTools.log(TagUtils.getTag(ClearCacheAccessibilityService), "cancelWork()")
                ClearCacheAccessibilityService.cancelWork(context)
                if (receiveData.currentIndex + 1 < receiveData.items.size) {
                    receiveData.processNext(receiveData.delayBetweenApps)
                } else {
                    receiveData.finish(false)
                }
            }

            else -> {}
        }
    }

    override fun getRootNode(): ForegroundNotificationInfo {
        val rootNode = NotificationType.FOREGROUND_ACCESSIBILITY_SERVICE
        return ForegroundNotificationInfo(
            rootNode.notificationId,
            rootNode.channelName.name,
            "antivirus.virus.cleaner.clean.vpn.booster." + rootNode.channelGroup.name
        )
    }

    override fun getItemPackage(item: Any?): String {
        // Anything that is not a ProcessInfo gives an empty package.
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
        val status = getCurrentStatus()
        status.cleanedSize = id
        status.realCleanedSize = usedTried
        // An empty app name falls back to the package name.
        status.text = appName.takeIf { !it.isNullOrEmpty() } ?: packageName
        status.appPackage = packageName
        // A null lastDoneCount keeps the previous doneCount.
        lastDoneCount?.let { status.doneCount = it }
        status.successDoneCount = properDoneCount
        BaseOptimizationActionViewModel2.postStatus(status)
    }

    override fun reset() {
        // The flag makes the run finish once; a later call while it is false is only logged.
        if (isOperationRunning) {
            isOperationRunning = false
            logMessage("Optimization succeed")
            finishOptimization(getCurrentStatus())
        } else {
            Tools.Static.logE(W1.r(this), "finishServiceOperation() - IGNORED!")
        }
    }

    override fun cancelSimpleOptimization() {
        val receiveData = ClearCacheManager.getInstance(this)
        val action = when(typeWork) {
            OptimizationProcessStatus.TypeWork.CLEAR_FILES -> ServiceMode.CLEAR_CACHE_ACTION
            OptimizationProcessStatus.TypeWork.FORCE_STOP -> ServiceMode.FORCE_STOP_ACTION
            else -> null
        }
        if (action != null) {
            // Refresh the service state before deciding whether to stop it
            val state = if (ClearCacheManager.isAccessibilityEnabled(receiveData.listener.getContext())) {
                // The accessibility setting is on, so a recorded DISABLED is corrected to ENABLED;
                // any other recorded mode is kept.
                if (receiveData.state == ServiceMode.DISABLED) ServiceMode.ENABLED else receiveData.state
            } else {
                ServiceMode.DISABLED
            }
            receiveData.state = state
            // The service is stopped only when it is running the same mode as this screen's work
            // type.
            if (state == action) {
                ServiceTools.log(TagUtils.getTag(ClearCacheManager), "stop()")
                ClearCacheManager.stop(receiveData.listener.getContext(), receiveData)
            }
        }
        // The base cancellation always runs, even when the work type maps to no service mode.
        super.cancelSimpleOptimization()
    }

    override fun startSimpleOptimization(status: OptimizationProcessStatus, items: List<ProcessInfo>) {
        // The starting counters are read before the run begins, so the manager continues from them
        // rather than from zero.
        val cleanedSize = status.cleanedSize
        val realCleanedSize = status.realCleanedSize
        val totalSize = status.totalSize
        isOperationRunning = true
        val receiveData = ClearCacheManager.getInstance(this)
        ServiceTools.log(TagUtils.getTag(ClearCacheManager), "setLogging(false)")
        ServiceTools.isLogging = false
        val logListener = LogListener()
        ServiceTools.log(TagUtils.getTag(ClearCacheManager), "setLogListener($logListener)")
        receiveData.logListener = logListener
        // A failed receiver registration is swallowed, so the run still starts; the receiver is
        // kept on the manager and is only registered when none is set.
        runCatching {
            ServiceTools.log(TagUtils.getTag(ClearCacheManager), "tryRegisterOnErrorBroadcast(${receiveData.errorReceiver})")
            if (receiveData.errorReceiver == null) {
                receiveData.errorReceiver = ErrorReceiver(receiveData)
                ServiceTools.registerReceiver(
                    receiveData.listener.getContext(),
                    receiveData.errorReceiver,
                    arrayOf("ACTION_SEND_ERROR")
                )
            }
        }
        ServiceTools.log(TagUtils.getTag(ClearCacheManager), "setDelayBetweenApps(1000)")
        // A 1000 ms pause between apps.
        receiveData.delayBetweenApps = 1000L
        ServiceTools.log(
            TagUtils.getTag(ClearCacheManager),
            "setCurrentStartingParams($cleanedSize, $realCleanedSize, $totalSize)"
        )
        receiveData.cleanedSize = cleanedSize
        receiveData.realCleanedSize = realCleanedSize
        receiveData.totalSize = totalSize
        when(typeWork) {
            OptimizationProcessStatus.TypeWork.CLEAR_FILES -> {
                // toMutableList gives the manager a new list, separate from the caller's items.
                val accessibilityQueueItems = items.toMutableList()
                ServiceTools.log(TagUtils.getTag(ClearCacheManager), "clearCache(${accessibilityQueueItems.size})")
                receiveData.setTask(ServiceMode.CLEAR_CACHE_ACTION, accessibilityQueueItems, accessibilityQueueItems.size)
                receiveData.start()
            }
            OptimizationProcessStatus.TypeWork.FORCE_STOP -> {
                val accessibilityQueueItems = items.toMutableList()
                ServiceTools.log(TagUtils.getTag(ClearCacheManager), "forceStop(${accessibilityQueueItems.size})")
                receiveData.setTask(ServiceMode.FORCE_STOP_ACTION, accessibilityQueueItems, accessibilityQueueItems.size)
                receiveData.start()
            }
            else -> {}
        }
    }
}
