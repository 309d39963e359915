/*
 * Runs one optimization through its phases and keeps its progress in a status object shared
 * through the app-wide main data manager. startOptimization builds that status, runs a
 * caller-supplied simple job and then either hands the items to the subclass's
 * continueOptimization for the advanced phase or moves to FINISHING and then FINISH. Because the
 * status outlives this view model, tryRestoreOptimization can resume from whatever state an
 * earlier instance left. performAction runs the subclass's launchAction beside this flow and
 * reports progress and results. The jobs are kept in fields so that cancelOptimization and
 * onCleared can stop them.
 */
package code.view_model._base

import androidx.lifecycle.D
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import code.data.ActionState
import code.data.OptimizationActionStatus
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationProcessStatus.State.ADVANCED_IN_PROGRESS
import code.data.OptimizationProcessStatus.State.CANCELED
import code.data.OptimizationProcessStatus.State.ERROR
import code.data.OptimizationProcessStatus.State.FINISH
import code.data.OptimizationProcessStatus.State.FINISHING
import code.data.OptimizationProcessStatus.State.SIMPLE_IN_PROGRESS
import code.data.ProcessInfo
import code.data.TrashType
import code.data.TrueAction
import code.jobs.services.LockAppUsageStatsService
import code.jobs.tasks._base.ActionResult
import code.jobs.tasks._base.ConfigurableTask
import code.jobs.tasks._base.TaskWithResult
import code.jobs.tasks._base.launchTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.utils.AppSettings
import code.utils.AppState
import code.utils.extensions.remainingItems
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseOptimizationActionViewModel2<TProcessData : OptimizationProcessData?>(
    val scanConfig: ConfigurableTask,
    val optimizationConfig: ProcessDoneOptimizationTask?
) : ViewModel(), TaggedMarker {

    companion object {

        fun getStatusLiveData() = AppState.AppProvider.mainDataManager.statusLiveData

        fun getTypeStatusLiveData(type: TrashType.Type) = AppState.AppProvider.mainDataManager.getTypeStatusLiveData(type)

        /**
         * Searches the whole tree: true if the type itself, any of its process items, or any
         * nested expandable item (checked recursively to any depth) has the package.
         */
        fun containsPackage(type: TrashType, packageName: String): Boolean {
            return if (type.appPackage == packageName) {
                true
            } else type.processList.any { it.appPackage == packageName }
                    || type.expandableItemsList.any { containsPackage(it, packageName) }
        }

        /**
         * postValue applies the status later, so code that must read it at once also sets value
         * directly, as startOptimization does.
         */
        fun postStatus(status: OptimizationProcessStatus) {
            getStatusLiveData().postValue(status)
        }
    }

    /**
     * Set to 0 when performAction starts, then to each value launchAction reports through
     * onProgress.
     */
    val progress = D<Float>()

    /**
     * Filled lazily by logMessage once the action status exists.
     */
    private var logTag: String? = null

    /**
     * Set by performAction and cleared by either of its result callbacks.
     */
    private var actionJob: Job? = null

    /**
     * Job of the simple phase; the callbacks clear it before moving to the next phase.
     */
    protected var optimizationJob: Job? = null

    /**
     * Wait for the finishing task; cancelOptimization cancels it, which makes
     * runFinishOptimization skip posting FINISH.
     */
    private var finishJob: Job? = null

    abstract fun getActionLiveData(): LiveData<OptimizationActionStatus>

    /**
     * cancelOptimization does nothing unless the shared status is in progress, so a finished or
     * empty status is left alone.
     */
    override fun onCleared() {
        actionJob?.cancel()
        actionJob = null

        // Stop optimization
        cancelOptimization()
    }

    /**
     * Example: a run with realCleanedSize 0 is posted as CANCELED, while one that has cleaned 5000
     * and is not yet finishing still goes through finishOptimization to FINISHING and then FINISH,
     * with wasCanceled set.
     */
    fun cancelOptimization()  {
        val isInProgress = getStatusLiveData().value?.inProgress() ?: false
        if (!isInProgress) return

        logMessage("Cancel optimization")

        // Stop current optimization
        cancelSimpleOptimization()

        // Stop finish async
        finishJob?.cancel()
        finishJob = null

        // Update optimization status
        getStatusLiveData().value?.let {
            it.wasCanceled = true

            if (it.isFinishing || it.realCleanedSize <= 0) {
                // Update status
                it.state = CANCELED
                postStatus(it)

                // Refresh usage stats
                LockAppUsageStatsService.refreshLockUsage()
            } else {
                finishOptimization(it)
            }
        }
    }

    open fun onStart() {
    }

    open fun onStop() {
    }

    /**
     * Copies the current action status with state PENDING, posts it and passes the same copy to
     * the subclass hook; it fails if the action status has no value yet.
     */
    open fun markActionPending() {
        ActionState.PENDING.let { s ->
            getActionStatus().copy(state = s)
                .also(::postActionStatus)
                .let(::onActionStatusChanged)
        }
    }

    protected abstract fun onActionStatusChanged(status: OptimizationActionStatus)

    // Optimization helpers

    protected abstract fun launchAction(
        onProgress: (Float) -> Unit,
        onSuccess: (ActionResult) -> Unit,
        onFailure: (TrashType) -> Unit
    ): Job?

    protected abstract fun getTypeWork(): OptimizationProcessStatus.TypeWork

    /**
     * The trash type comes from the current action status, so that status must be set before any
     * process status is built.
     */
    protected fun createProcessStatus(
        state: OptimizationProcessStatus.State,
        items: List<ProcessInfo>,
        isAdvanced: Boolean,
        optimizedSize: Long,
        processData: TProcessData?
    ): OptimizationProcessStatus {
        val type = getTrashType()
        val typeWork = getTypeWork()
        return OptimizationProcessStatus(
            trashType = type,
            typeWork = typeWork,
            items = items,
            isAdvanced = isAdvanced,
            state = state,
            totalSize = optimizedSize,
            data = processData
        )
    }

    /**
     * launchOptimization receives the status and three callbacks: progress, failure and success.
     */
    fun startOptimization(
        isAdvancedOptimization: Boolean,
        items: List<ProcessInfo>,
        launchOptimization: (
            status: OptimizationProcessStatus,
            onStatus: (OptimizationProcessStatus) -> Unit,
            onFailure: () -> Unit,
            onSuccess: (OptimizationProcessStatus) -> Unit
        ) -> Job?
    ) {
        logMessage("Start optimization: isAdvanced:$isAdvancedOptimization, size:${items.size}")

        // Create status
        val processData = createProcessData(items)
        val status = createProcessStatus(
            SIMPLE_IN_PROGRESS,
            items,
            isAdvancedOptimization,
            calculateSize(items),
            processData
        )

        // Update shared status
        postStatus(status)
        // Setting value directly makes the new status visible at once to getCurrentStatus and to
        // the inProgress check in cancelOptimization, before the posted value is delivered.
        getStatusLiveData().value = status

        // Start simple optimization
        logMessage("Start simple optimization")
        val isAdvanced = status.isAdvanced
        // Progress goes to the shared status only in simple mode; in advanced mode the simple
        // phase can fail without ending the run, because both callbacks go on to the advanced
        // phase with all items.
        optimizationJob = launchOptimization(status,
            { if (!isAdvanced) postStatus(it) /* Simple optimization is in progress */ },
            {
                // Simple optimization failed
                optimizationJob = null
                if (isAdvanced) {
                    // Continue with advanced optimization
                    logMessage("Start advanced optimization")
                    status.state = ADVANCED_IN_PROGRESS
                    postStatus(status)
                    continueOptimization(status, status.items)
                } else {
                    // Just say FAILED
                    if (!isAdvanced) {
                        logMessage("Optimization failed")
                        // The ERROR state is written to the status currently held in the shared
                        // status, or to a new unstored one if none is held.
                        val s = getCurrentStatus()
                        s.state = ERROR
                        postStatus(s)
                    }
                }
            }, {
                // Simple optimization succeeded
                optimizationJob = null
                when {
                    isAdvanced -> {
                        // Continue with advanced optimization
                        logMessage("Start advanced optimization")
                        status.state = ADVANCED_IN_PROGRESS
                        postStatus(status)
                        continueOptimization(status, status.items)
                    }
                    !isAdvanced -> {
                        // FINISH optimization
                        logMessage("Optimization succeed")
                        // Finishes with the status handed to onSuccess, not the local one built
                        // above.
                        finishOptimization(it)
                    }
                }
            }
        )
    }

    protected abstract fun continueOptimization(status: OptimizationProcessStatus, items: List<ProcessInfo>)

    /**
     * Returns true when work was resumed or the run is already FINISH, and false when there is
     * nothing to restore.
     */
    fun tryRestoreOptimization(
        launchOptimization: (
            status: OptimizationProcessStatus,
            onStatus: (OptimizationProcessStatus) -> Unit,
            onFailure: () -> Unit,
            onSuccess: (OptimizationProcessStatus) -> Unit
        ) -> Job?
    ): Boolean {
        return tryRestoreOptimizationInternal(launchOptimization)
    }

    private fun tryRestoreOptimizationInternal(
        launchOptimization: (
            status: OptimizationProcessStatus,
            onStatus: (OptimizationProcessStatus) -> Unit,
            onFailure: () -> Unit,
            onSuccess: (OptimizationProcessStatus) -> Unit
        ) -> Job?
    ): Boolean {
        // Try get current status
        val status = getStatusLiveData().value ?: return false

        // Check if just result recreated
        val sameType = getTrashType() == status.trashType
        // A status for another trash type is logged as a crash and then cleared below, not
        // resumed.
        if (!sameType)
            Tools.Static.logCrash(
                getTAG(),
                "doTryRestoreOptimization(): Current trash type=${getTrashType()}, status trash type=${status.trashType}",
                Error("Trying restore unexpected trash type")
            )

        if (!sameType || !(status.inProgress() || status.isFinished)) {
            // Clear
            getStatusLiveData().value = null
            return false
        }

        @Suppress("IF_THEN_TO_ELVIS")
        when (status.state) {
            // The simple phase starts again from the beginning with the stored status, using the
            // same callbacks as startOptimization.
            SIMPLE_IN_PROGRESS -> {
                // Start simple optimization
                logMessage("Restore simple optimization")
                val isAdvanced = status.isAdvanced
                optimizationJob = launchOptimization(status,
                    { if (!isAdvanced) postStatus(it) /* Simple optimization in progress */ },
                    {
                        // Simple optimization failed
                        optimizationJob = null
                        if (isAdvanced) {
                            // Continue with advanced optimization
                            logMessage("Start advanced optimization")
                            status.state = ADVANCED_IN_PROGRESS
                            postStatus(status)
                            continueOptimization(status, status.items)
                        } else {
                            // Just say FAILED
                            if (!isAdvanced) {
                                logMessage("Optimization failed")
                                val s = getCurrentStatus()
                                s.state = ERROR
                                postStatus(s)
                            }
                        }
                    }, {
                        // Simple optimization succeeded
                        optimizationJob = null
                        when {
                            isAdvanced -> {
                                // Continue with advanced optimization
                                logMessage("Start advanced optimization")
                                status.state = ADVANCED_IN_PROGRESS
                                postStatus(status)
                                continueOptimization(status, status.items)
                            }
                            !isAdvanced -> {
                                // FINISH optimization
                                logMessage("Optimization succeed")
                                finishOptimization(it)
                            }
                        }
                    }
                )
                return true
            }

            ADVANCED_IN_PROGRESS -> {
                logMessage("Restore advances optimization")
                // Continue advanced optimization
                val items = status.items
                val processedPackage = status.appPackage
                // Restore only unhandled items
                val skipIndex = processedPackage?.run {
                    val i = items.indexOfFirst { it.appPackage == processedPackage }
                    i + 1
                } ?: status.doneCount
                val left = remainingItems(skipIndex, items)
                continueOptimization(status, left)
                return true
            }

            // Only reruns the finishing task; the optimization time is not saved again and
            // performAction is not called.
            FINISHING -> {
                runFinishOptimization(status)
                return true
            }

            FINISH -> return true

            ERROR, CANCELED -> {
                // Ignore restore
            }
        }

        return false
    }

    protected abstract fun createProcessData(items: List<ProcessInfo>): TProcessData?

    abstract fun getAdvancedType(): TrueAction.Companion.Type?

    protected abstract fun calculateSize(items: List<ProcessInfo>): Long

    /**
     * Order: set FINISHING, save the time, start the action with no result callback, post the
     * status, then run the finishing task.
     */
    protected fun finishOptimization(status: OptimizationProcessStatus) {
        logMessage("Proceed to finish optimization")

        status.state = FINISHING
        saveLastOptimizationTime(status)
        performAction(null)
        postStatus(status) // Update status
        
        runFinishOptimization(status)
    }

    /**
     * Writes only when the subclass has an advanced type; the key ends with that type's code.
     */
    protected open fun saveLastOptimizationTime(status: OptimizationProcessStatus) {
        getAdvancedType()?.let { trueType ->
            AppSettings.putLong(System.currentTimeMillis(), "PREFS_LAST_TIME_OPTIMIZATION_" + trueType.code)
        }
    }

    /**
     * With no optimizationConfig there is no task, so onFinish runs at once and FINISH is posted
     * during this call.
     */
    private fun runFinishOptimization(status: OptimizationProcessStatus) {
        // Invoke task
        val task = optimizationConfig?.let {
            it.launchTask(AppState.scope, status.typeWork to status.items)
        }
        // Wait for task (not cancelable by user) and min required 1 sec delay
        val taskJob = task?.let {
            // The wait runs in AppState.scope, like the task, so it is stopped only through
            // finishJob; the finish step takes at least 1 second, e.g. a 300 ms task still ends
            // after 1000 ms.
            AppState.scope.launch {
                delay(1000) // 1 sec wait
                task.join()
            }
        }
        val onFinish: (Throwable?) -> Unit = {
            finishJob = null
            when (it) {
                is CancellationException -> {
                    // Cancelled
                }
                else -> {
                    // Finish optimization
                    status.state = FINISH
                    postStatus(status)

                    // Refresh usage stats
                    LockAppUsageStatsService.refreshLockUsage()
                }
            }
        }

        // A cancel through cancelOptimization completes the wait with a CancellationException, so
        // the state that cancelOptimization set is kept and FINISH is not posted.
        taskJob?.invokeOnCompletion(onFinish) ?: onFinish(null)

        // When there is no task, onFinish has already run and this stores null.
        finishJob = taskJob
    }

    /**
     * Open so subclasses can stop their own work; cancelOptimization calls it first.
     */
    protected open fun cancelSimpleOptimization() {
        optimizationJob?.cancel()
        optimizationJob = null
    }

    /**
     * The result callback gets false with the state from the success path and true with the state
     * from the failure path, and is posted through Tools.Static.post rather than called inline.
     */
    fun performAction(onResult: ((Boolean, ActionState) -> Unit)?) {
        // Set status
        markActionPending()

        // Perform
        progress.postValue(0f)
        val handler = scanConfig.scanHandler
        actionJob = launchAction(
            onProgress = { progress.postValue(it) },
            onSuccess = { actionJob = null
                val status = handler.statusFor(it as? TaskWithResult.ActionResult ?: TaskWithResult.ActionResult.FAILED)
                onResult?.let { Tools.Static.post { it(false, status.state) } }
            },
            onFailure = { actionJob = null
                val status = handler.statusOf(it)
                if (status.state == ActionState.ALLOWED) onActionResult(status.data)
                onResult?.let { Tools.Static.post { it(true, status.state) } }
            }
        )
    }

    protected open fun onActionResult(result: TrashType) { /* Empty */ }

    /**
     * The fallback is a new SIMPLE_IN_PROGRESS status with no items and size 0; it is not stored
     * in the shared status.
     */
    protected fun getCurrentStatus() = getStatusLiveData().value ?: {
        createProcessStatus(SIMPLE_IN_PROGRESS, emptyList(), false, 0, null)
    }()

    /**
     * Throws if the subclass's action status has no value yet.
     */
    protected open fun getActionStatus(): OptimizationActionStatus =
        getActionLiveData().value!!

    protected fun getTrashType(): TrashType.Type = getActionStatus().data.type

    /**
     * The action runs only when the action is ALLOWED and the package appears anywhere in the
     * trash type's tree.
     */
    protected fun runIfPackageAllowed(packageName: String, action: () -> Unit) {
        val status = getActionStatus()
        if (status.state == ActionState.ALLOWED &&
            status.data.let { containsPackage(it, packageName) })
            action()
    }

    protected abstract fun postActionStatus(status: OptimizationActionStatus)

    protected abstract fun showMessage(message: String)

    /**
     * Until the action status exists, messages are logged under "undefined" and the tag lookup is
     * tried again on the next call.
     */
    protected fun logMessage(message: String) {
        (logTag ?: getActionLiveData().value?.run { "ViewModel:" + data.type }.also { logTag = it })
            .let { Tools.Static.log(it ?: "undefined", message) }
    }

    protected abstract fun showErrorMessage(message: String)

    // TAG implementation
    final override fun getTAG(): String = W1.r(this)
}
