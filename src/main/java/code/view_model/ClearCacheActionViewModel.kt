/*
 * Drives a cache-cleaning action. It takes the trash type from OptimizationModeManager and keeps
 * it in trashTypeData, and switchMap points statusData at one of four per-type status LiveData
 * that it fetches lazily from BaseOptimizationActionViewModel2. Finding, file clearing, system
 * app-cache clearing and visible-size calculation each start through a task's prepareJobStart in
 * viewModelScope, with the caller's lambdas wrapped around the task callbacks. As the
 * accessibility listener, it stores each cleared package in the database and turns click callbacks
 * into progress counts kept in a settings counter. Every status write goes through
 * applyStatusType, which first switches trashTypeData to the status's own type.
 */
package code.view_model

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import code.data.ActionState
import code.data.CleaningCacheProcessData
import code.data.OptimizationActionStatus
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.TrashType
import code.data.TrueAction
import code.data.database.app.ClearedCacheAppDB
import code.data.database.app.ClearedCacheAppDBRepository
import code.jobs.services.LockAppUsageStatsService
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks.cleaner.CalculateVisibleCacheSizeTask
import code.jobs.tasks.cleaner.ClearAppCacheTask
import code.jobs.tasks.cleaner.ClearFilesTask
import code.jobs.tasks.cleaner.find.FindCacheNewTask
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.managers.OptimizationModeManager
import code.utils.tools.FileTools
import code.utils.tools.Tools
import code.utils.tools.PreferenceStore
import code.view_model._base.BaseActionViewModel
import code.view_model._base.BaseOptimizationActionViewModel
import code.view_model._base.BaseOptimizationActionViewModel2
import code.jobs.tasks._base.TaskResult
import com.belreren.clear_cache_accessibility_service.ClearCacheAccessibilityListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import code.utils.timeLastClearAppCache

/**
 * The base class gets the done-optimization task only when OptimizationModeManager does not skip
 * it; otherwise it gets null.
 */
class ClearCacheActionViewModel(
    private val findCacheNewTask: FindCacheNewTask,
    private val clearFilesTask: ClearFilesTask,
    private val clearAppCacheTask: ClearAppCacheTask,
    processDoneOptimizationTask: ProcessDoneOptimizationTask,
    private val calculateVisibleCacheSizeTask: CalculateVisibleCacheSizeTask,
    private val clearedCacheAppDBRepository: ClearedCacheAppDBRepository
) : BaseActionViewModel(
    findCacheNewTask,
    if (OptimizationModeManager.isSkipDoneOptimization()) null else processDoneOptimizationTask
), ClearCacheAccessibilityListener {

    /**
     * Holds the visible-size calculation started in onActionResult; it is set back to null when
     * that job completes and is cancelled in onCleared.
     */
    private var cleanupJob: Job? = null
    /**
     * Starts as CACHE until init replaces it with the mode's type, and each change re-targets
     * _statusData.
     */
    private val trashTypeData: MutableLiveData<TrashType.Type> = MutableLiveData(TrashType.Type.CACHE)

    private val _advancedType: TrueAction.Companion.Type = TrueAction.Companion.Type.CLEAR_MEMORY
    private val _typeWork: OptimizationProcessStatus.TypeWork = OptimizationProcessStatus.TypeWork.CLEAR_FILES

    /**
     * switchMap re-subscribes whenever trashTypeData changes; a type with no mapped LiveData
     * returns null, which leaves statusData without a source.
     */
    private val _statusData: LiveData<OptimizationActionStatus> = trashTypeData.switchMap { type ->
        getLiveDataForType(type)
    }
    val statusData: LiveData<OptimizationActionStatus>
        get() = _statusData
    val processInfoData = MutableLiveData<ProcessInfo>()

    /**
     * Each per-type status LiveData is fetched only on first use and then reused for the life of
     * the view model.
     */
    private val cacheLazy = lazy { BaseOptimizationActionViewModel2.getTypeStatusLiveData(TrashType.Type.CACHE) }
    private val appCacheSimpleLazy = lazy { BaseOptimizationActionViewModel2.getTypeStatusLiveData(TrashType.Type.APP_CACHE_SIMPLE) }
    private val appCacheWithSizeLazy = lazy { BaseOptimizationActionViewModel2.getTypeStatusLiveData(TrashType.Type.APP_CACHE_WITH_SIZE) }
    private val hiddenCacheLazy = lazy { BaseOptimizationActionViewModel2.getTypeStatusLiveData(TrashType.Type.HIDDEN_CACHE) }

    /**
     * Syncs trashTypeData with the current mode before any observer reads statusData.
     */
    init {
        getCurrentType()
    }

    /**
     * Passes an empty lambda as the task's first callback, and the result callback runs
     * resultLambda and then finishLambda with the same result.
     */
    fun startClearAppCache(
        launcher: ActivityResultRegistry,
        startedLambda: () -> Unit,
        resultLambda: (Any?) -> Unit,
        finishLambda: (Any?) -> Unit
    ): Job? = this.clearAppCacheTask.prepareJobStart(
        this.viewModelScope,
        launcher,
        {},
        { startedLambda() },
        { result ->
            resultLambda(result)
            finishLambda(result)
        }
    )

    /**
     * finishLambda runs after both the success path and the error path, each time with that path's
     * own value.
     */
    fun startClearFiles(
        items: List<ProcessInfo>,
        successLambda: (Any?) -> Unit,
        startedLambda: () -> Unit,
        errorLambda: (Any?) -> Unit,
        finishLambda: (Any?) -> Unit
    ): Job? = this.clearFilesTask.prepareJobStart(
        this.viewModelScope,
        items,
        { result ->
            successLambda(result)
            finishLambda(result)
        },
        { startedLambda() },
        { error ->
            errorLambda(error)
            finishLambda(error)
        }
    )

    /**
     * Clears the app caches through the system; when the user confirms, every item counts as
     * cleared, else the run fails.
     */
    fun startFindTask(
        launcher: ActivityResultRegistry,
        onError: () -> Unit,
        onComplete: (OptimizationProcessStatus) -> Unit,
        toStatus: (OptimizationTaskProgress) -> OptimizationProcessStatus
    ): Job = clearAppCacheTask.prepareJobStart(viewModelScope, launcher, null, { onError() }, { result ->
        val status = getCurrentStatus()
        // The finished progress reuses the current status totals and passes totalSize for both
        // size arguments.
        if (result.result) {
            onComplete(toStatus(OptimizationTaskProgress("", null, status.totalCount, status.totalSize, status.totalSize)))
        } else {
            onError()
        }
    })

    /**
     * toStatus maps the task's progress onto the run's status.
     */
    fun startClearFilesTask(
        items: List<ProcessInfo>,
        onProgress: (OptimizationProcessStatus) -> Unit,
        onError: () -> Unit,
        onComplete: (OptimizationProcessStatus) -> Unit,
        toStatus: (OptimizationTaskProgress) -> Any?
    ): Job = clearFilesTask.prepareJobStart(
        viewModelScope,
        items,
        { onProgress(toStatus(it) as OptimizationProcessStatus) },
        { onError() },
        { onComplete(toStatus(it.result) as OptimizationProcessStatus) }
    )

    // Keeps only the processes that have files to clear
    fun filterWithPaths(onlyWithPaths: Boolean, list: List<ProcessInfo>): List<ProcessInfo> =
        if (onlyWithPaths) list.filter { info -> info.pathList.isNotEmpty() } else list

    /**
     * Uses postValue, so observers get the status asynchronously; postActionStatus is the
     * synchronous counterpart.
     */
    override fun onActionStatusChanged(value: OptimizationActionStatus) {
        applyStatusType(value) {
            postValue(value)
        }
    }

    /**
     * After the base handling, switches the current type's status to PENDING and keeps its other
     * fields; the !! needs that LiveData to already hold a value.
     */
    override fun markActionPending() {
        super.markActionPending()
        this.getLiveDataForType(this.getCurrentType())?.let { liveData ->
            liveData.value = liveData.value!!.copy(
                state = ActionState.PENDING
            )
        }
    }

    /**
     * Flags whether the items include the system settings package and totals their sizes;
     * saveLastOptimizationTime reads this flag back.
     */
    override fun createProcessData(items: List<ProcessInfo>): OptimizationProcessData =
        CleaningCacheProcessData(
            items.any { info -> "com.android.settings" == info.appPackage },
            calculateSize(items)
        )

    private fun applyStatusType(
        status: OptimizationActionStatus?,
        block: MutableLiveData<OptimizationActionStatus>.() -> Unit
    ) {
        val currentData = trashTypeData
        // Takes the type from the status's data and falls back to the selected type; if neither is
        // there, nothing is written.
        val targetType = status?.data?.type ?: currentData.value ?: return
        // Switching the type first makes statusData point at the LiveData the block is about to
        // update.
        if (currentData.value != targetType) {
            currentData.value = targetType
        }
        // Types with no LiveData skip the block.
        getLiveDataForType(targetType)?.let(block)
    }

    override fun getActionLiveData(): LiveData<OptimizationActionStatus> =
        this._statusData

    override fun getAdvancedType() = this._advancedType

    override fun getTypeWork() = this._typeWork

    // Функция для получения LiveData в зависимости от типа
    private fun getLiveDataForType(type: TrashType.Type): MutableLiveData<OptimizationActionStatus>? {
        // getActionStatus uses !!, so it assumes the current type is one of these four.
        return when (type) {
            TrashType.Type.CACHE -> cacheLazy.value
            TrashType.Type.APP_CACHE_SIMPLE -> appCacheSimpleLazy.value
            TrashType.Type.APP_CACHE_WITH_SIZE -> appCacheWithSizeLazy.value
            TrashType.Type.HIDDEN_CACHE -> hiddenCacheLazy.value
            else -> null
        }
    }

    /**
     * Stores up to three timestamps: the fake-app reset time when the run included the settings
     * package, the app-cache time for the two app-cache types, and then the base class's common
     * time.
     */
    override fun saveLastOptimizationTime(result: OptimizationProcessStatus) {
        // Saving for the fake or others
        val cleaningCacheData = result.data as? CleaningCacheProcessData
        if (cleaningCacheData?.hasFakeBeforeClean == true)
            AppSettings.SettingKey.TIME_LAST_RESET_FAKE_APP_FOR_CLEAR_CACHE.setLong(System.currentTimeMillis())
        if (result.trashType.isAppCacheSimple || result.trashType.isAppCacheWithSize)
            AppSettings.timeLastClearAppCache = System.currentTimeMillis()
        // Saving common time
        super.saveLastOptimizationTime(result)
    }

    /**
     * Reads the mode on every call but writes trashTypeData only when it differs, so observers are
     * not triggered again for the same type.
     */
    override fun getCurrentType(): TrashType.Type {
        val type = OptimizationModeManager.getMode().type
        if (this.trashTypeData.value != type)
            this.trashTypeData.value = type
        return type
    }

    /**
     * The task input is the current mode paired with true, and the three lambdas are passed on in
     * the order they are declared.
     */
    override fun startFind(
        errorLambda: (Float) -> Unit,
        successLambda: (TaskResult.Failure) -> Unit,
        currentInProgressLambda: (TaskResult.Success<TrashType>) -> Unit
    ): Job? = this.findCacheNewTask.prepareJobStart(
        this@ClearCacheActionViewModel.viewModelScope,
        OptimizationModeManager.getMode() to true,
        { errorLambda(it) },
        { successLambda(it) },
        { currentInProgressLambda(it) }
    )

    /**
     * Either !! throws if the current type has no LiveData or if its LiveData has no value yet.
     */
    override fun getActionStatus(): OptimizationActionStatus =
        this.getLiveDataForType(this.getCurrentType())!!.value!!

    /**
     * Uses the item's size as its id, and anything that is not a ProcessInfo gets 0.
     */
    override fun getNodeId(node: Any?) = ((node as? ProcessInfo)?.size) ?: 0L

    /**
     * Returns the first ProcessInfo whose appPackage equals packageName, or null if none does.
     */
    override fun findNodes(packageName: String?, list: List<Any>): Any? =
        list.firstOrNull { (it as? ProcessInfo)?.appPackage == packageName }

    override fun progressServiceClearCacheOperation(
        xClick: Long, yClick: Long, maxSlabWay: Long, currentNode: Any
    ) {
        currentNode.toString()
        // resultText is the package and botIdString the label, in the order toPackageAndLabel
        // returns them.
        val (resultText, botIdString) = BaseOptimizationActionViewModel.toPackageAndLabel(currentNode)
        val info = BaseOptimizationActionViewModel2.getStatusLiveData().value
        // Проверка, не является ли этот мод уже фейковым
        val actualCurrentFakeApp = info?.appPackage
        // Any non-empty package other than the app in the shared status is stored on the IO
        // dispatcher, which keeps the insert off the main thread.
        if (resultText.isNotEmpty() && (actualCurrentFakeApp == null || resultText != actualCurrentFakeApp)) {
            viewModelScope.launch(Dispatchers.IO) {
                ClearedCacheAppDB(packageName = resultText)
                    .also { db -> clearedCacheAppDBRepository.insert(db) }
            }
        }
        // Since && binds tighter than ||, the count advances when the node differs from a known
        // status app or the click reached maxSlabWay, and only when a status exists. For example,
        // doneCount 9 with totalCount 10 gives 10, and doneCount 10 stays capped at 10.
        val countFake: Int? = if ((actualCurrentFakeApp != null && resultText != actualCurrentFakeApp
                    || xClick == maxSlabWay) && info != null
        ) {
            min(info.doneCount + 1, info.totalCount)
        } else null
        // This is the same stored counter that continueOptimization sets to null.
        val doneCalls = AppSettings.SettingKey.NUMBER_OF_DONE_CALLS_ACCESSIBILITY_PROGRESS_FUNCTION
        doneCalls.setInt(doneCalls.getInt(0) + 1)
        val totalCount = info?.totalCount ?: 0
        // Works out to doneCalls minus totalCount, with 0 as the floor: with 10 items, 12 calls
        // give 2 and 8 calls give 0.
        val countTodo = max(
            0, totalCount - (2 * totalCount - doneCalls.getInt(0))
        )
        LockAppUsageStatsService.pauseForPackages(30000L, "com.android.settings", "com.miui.securitycenter")
        updateProgress(xClick, yClick, botIdString, resultText, countFake, countTodo)
    }

    /**
     * Acts only when the status is ALLOWED: CACHE runs the action again, HIDDEN_CACHE may remove
     * the returned app from the stored processes, and other types do nothing.
     */
    override fun handleReturnFromAppSettings(appPackage: String) {
        val status = this.getActionStatus()
        if (status.state == ActionState.ALLOWED) when (this.getCurrentType()) {
            TrashType.Type.CACHE -> this.performAction(null)

            TrashType.Type.HIDDEN_CACHE -> {
                if (status.data.processList.any { info -> info.appPackage == appPackage }) {
                    // The third value from getSizesApp is the one compared against the threshold.
                    val cacheSizeInProcess = FileTools.getSizesApp(
                        AppProvider.app,
                        appPackage
                    ).third.toLong()
                    // Only an app with no more than 2.5 MB of cache left is cleared again
                    if (cacheSizeInProcess <= 2621440.0) {
                        this.viewModelScope.launch {
                            val packages = listOf(appPackage)
                            packages.toString()
                            // The set gives the removal filter a membership lookup, so only this
                            // package is dropped from the stored HIDDEN_CACHE processes.
                            val packageSet = packages.toSet()
                            PreferenceStore.removeProcesses(listOf(TrashType.Type.HIDDEN_CACHE), true) {
                                it.appPackage in packageSet
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun showErrorMessage(appName: String) {
        // The block passed to showError removes stored HIDDEN_CACHE processes whose package equals
        // appName.
        this.showError(appName) {
            this.viewModelScope.launch {
                PreferenceStore.removeProcesses(listOf(TrashType.Type.HIDDEN_CACHE), true) {
                    it.appPackage == appName
                }
            }
        }
    }

    override fun onActionResult(result: TrashType) {
        result.toString()
        // Only a CACHE result on a device where Tools allows visible-size calculation starts the
        // size job.
        when (result.type == TrashType.Type.CACHE && Tools.canCalculateVisibleCacheSize()) {
            true -> {
                this.cleanupJob = this.calculateVisibleCacheSizeTask.prepareJobStart(
                    this.viewModelScope,
                    result.processList,
                    {
                        // On completion, publishes the current status again with this result as
                        // its data.
                        this.onActionStatusChanged(this.getActionStatus().copy(data = result))
                    }
                )?.also { job -> job.invokeOnCompletion { this.cleanupJob = null } }
            }

            else -> {}
        }
    }

    override fun continueOptimization(
        result: OptimizationProcessStatus, items: List<ProcessInfo>
    ) {
        // Sets the accessibility callback counter that progressServiceClearCacheOperation
        // increments to null before the base continues.
        AppSettings.SettingKey.NUMBER_OF_DONE_CALLS_ACCESSIBILITY_PROGRESS_FUNCTION.setInt(null)
        super.continueOptimization(result, items)
    }

    override fun postActionStatus(value: OptimizationActionStatus) {
        applyStatusType(value) {
            // Sets value directly, so observers see the status right away on the calling thread.
            this.value = value
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancel the in-flight size-calculation job so it doesn't keep running after the ViewModel
        // is gone.
        this.cleanupJob?.cancel()
        // Dropping the reference matches what the completion handler from onActionResult does.
        this.cleanupJob = null
    }

    /**
     * An empty list sums to 0.
     */
    override fun calculateSize(items: List<ProcessInfo>): Long = items.sumOf { it.size }

}
