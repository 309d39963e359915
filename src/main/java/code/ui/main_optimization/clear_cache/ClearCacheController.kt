/*
 * Runs the cache-cleaning screen on top of ClearFilesPresenter2. The constructor fixes the
 * screen's configuration, and the activity-scoped ClearCacheActionViewModel does the work.
 * startOptimization either hands hidden-cache apps to the view model's advanced run, or builds an
 * OptimizationProcessStatus, posts it, updates it from the file-deletion task's progress and
 * result callbacks, and posts it again. onStart and restoreOptimization read the shared status so
 * that a run already underway is picked up when the screen returns. showCacheCleared reads
 * showPermissionRequest to choose between reloading and running ClearCacheCallback.
 */
package code.ui.main_optimization.clear_cache

import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AppFeature
import code.data.CleaningCacheProcessData
import code.data.HeaderTotalSelectedData
import code.data.OptimizationProcessStatus
import code.data.OptimizationScreenConfiguration
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.RecommendationPlacement
import code.data.TrashType
import code.ui.main_optimization._base.CacheTrashItemsSource
import code.ui.main_optimization._base.clear_files.ClearFilesPresenter2
import code.jobs.tasks._base.TaskResult
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager
import code.utils.managers.OptimizationModeManager
import code.utils.permissions.PermissionLogic
import code.utils.tools.Tools
import code.view_model.ClearCacheActionViewModel
import code.view_model._base.BaseOptimizationActionViewModel2
import com.google.android.gms.internal.measurement.W1

/**
 * The cache screen under the name its callbacks use.
 */
typealias ClearCachePresenter = ClearCacheController

/**
 * Presenter of the cache screen: the cache found by the activity's cache view model is listed and
 * the selected files are deleted (the selected apps' hidden cache is cleared through the
 * accessibility service); the run is reported through the shared optimization status.
 */
class ClearCacheController(viewModelFactory: ViewModelProvider.Factory) :
    ClearFilesPresenter2<ClearCacheListener, CleaningCacheProcessData>(
        W1.r(ClearCacheController),
        OptimizationScreenConfiguration(
            // The cache sizes of other apps are read through the usage statistics.
            PermissionLogic.HOME_ACCELERATION,
            AppSettings.BooleanPref("INFO_HIDDEN_CLEAR_CACHE", false),
            CacheTrashItemsSource,
            null,
            AppFeature.CLEAR_CACHE,
            RecommendationPlacement.CLEAR_CACHE,
            // The cache screen has no event of its own; sendsScreenEvent keeps this one unsent.
            AnalyticsManager.AnalyticsEvent.ACCELERATION,
            null,
            autoSelect = true
        ),
        viewModelFactory
    ), ClearCacheView {

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    /**
     * Set while the statistics permission is missing for an empty app-cache result.
     */
    var showPermissionRequest = false

    /**
     * Set once the app cache was cleared, so a repeated status does not clear it again.
     */
    var cacheCleared = false

    /**
     * Resolved on first read from the hosting activity, so the screen shares the instance with
     * anything else using that activity and factory. If no activity is attached on that first
     * read, the value stays null for good, and every method that needs it returns early.
     */
    private val viewModel: ClearCacheActionViewModel? by lazy {
        activityHost?.getBaseActivity()?.let {
            ViewModelProvider(it, viewModelFactory)[ClearCacheActionViewModel::class.java]
        }
    }

    override val sendsScreenEvent: Boolean
        get() = false

    override fun getViewModel(): BaseOptimizationActionViewModel2<*>? = viewModel

    override fun onStart() {
        super.onStart()
        // Replays the last action status, if there is one, through OptimizationStatusHandler, so
        // the screen shows a run that changed while it was stopped.
        viewModel?.getActionLiveData()?.value?.let { OptimizationStatusHandler(this).invoke(it) }
    }

    override fun startOptimization(items: List<ProcessInfo>, isAdvanced: Boolean) {
        // Without a view model nothing starts and no status is posted.
        val model = viewModel ?: return
        val type = OptimizationModeManager.getMode().type
        // The hidden cache has no files: each app goes to the accessibility service, which the
        // view model's advanced run drives once its (empty) simple run ends.
        if (type == TrashType.Type.HIDDEN_CACHE) {
            // The callback hands each status straight to onSuccess and returns null. The caller's
            // isAdvanced is not used on this path; true is passed instead.
            model.startOptimization(true, items) { status, _, _, onSuccess -> onSuccess(status); null }
            return
        }
        // The run starts at SIMPLE_IN_PROGRESS, and totalSize is the sum of the item sizes. For
        // items of 10 and 30 bytes, both totalSize and the CleaningCacheProcessData size are 40.
        val status = OptimizationProcessStatus(
            trashType = type,
            typeWork = OptimizationProcessStatus.TypeWork.CLEAR_FILES,
            items = items,
            isAdvanced = isAdvanced,
            state = OptimizationProcessStatus.State.SIMPLE_IN_PROGRESS,
            totalSize = items.sumOf { it.size },
            data = CleaningCacheProcessData(false, items.sumOf { it.size })
        )
        // Posted before the task starts so observers show the run at once. The later callbacks
        // change this same object and post it again.
        BaseOptimizationActionViewModel2.postStatus(status)
        // The view model hands the task's progress to the first lambda (then to the last), a
        // failure to the second and the result to the third (then to the last).
        model.startClearFiles(
            items,
            { progress -> (progress as? OptimizationTaskProgress)?.let { status.applyProgress(it) } },
            {
                Tools.log(TAG, "clearing ${items.size} items failed")
                // The failure path posts the ERROR status itself rather than relying on the last
                // lambda.
                status.state = OptimizationProcessStatus.State.ERROR
                BaseOptimizationActionViewModel2.postStatus(status)
            },
            { result ->
                ((result as? TaskResult.Success<*>)?.result as? OptimizationTaskProgress)?.let { status.applyProgress(it) }
                // FINISH is only set here; the last lambda posts it after the result.
                status.state = OptimizationProcessStatus.State.FINISH
            },
            { BaseOptimizationActionViewModel2.postStatus(status) }
        )
    }

    /**
     * successDoneCount is copied from doneCount, so every processed item counts as a success. The
     * cleaned sizes are taken over as reported, not added to the earlier values.
     */
    private fun OptimizationProcessStatus.applyProgress(progress: OptimizationTaskProgress) {
        realCleanedSize = progress.realCleanedSize
        cleanedSize = progress.cleanedSize
        doneCount = progress.doneCount
        successDoneCount = progress.doneCount
    }

    override fun restoreOptimization(): Boolean {
        val status = BaseOptimizationActionViewModel2.getStatusLiveData().value ?: return false
        // Restores only when the shared status belongs to the current mode's trash type and is
        // still in progress. With no status at all it returns false.
        return status.trashType == OptimizationModeManager.getMode().type && status.inProgress()
    }

    /**
     * Clears the app cache through the system, for the apps whose cache size is not readable.
     */
    fun clearCache() {
        // Both the view model and the activity result registry are needed, so with no activity
        // attached the call does nothing.
        val model = viewModel ?: return
        val registry = activityHost?.getBaseActivity()?.activityResultRegistry ?: return
        // When the system flow ends, the last callback reloads the list so the new cache sizes
        // show.
        model.startClearAppCache(
            registry,
            { Tools.log(TAG, "clearing app cache") },
            { Tools.log(TAG, "app cache cleared: $it") },
            { reload() }
        )
    }

    override fun updateSelection(state: HeaderTotalSelectedData.SelectionState) {
        // The new selection is the opposite of the header's state: an UNSELECTED header selects
        // everything, and any other state clears everything.
        setAllSelected(state == HeaderTotalSelectedData.SelectionState.UNSELECTED)
    }

    override fun showCacheCleared() {
        // While the permission request is up, a reload replaces the screen; otherwise
        // ClearCacheCallback reports the result.
        if (showPermissionRequest) {
            reload()
        } else {
            ClearCacheCallback(this).invoke()
        }
    }

    override fun onDialogConfirmed() {
        // Confirming the dialog cancels the running optimization.
        cancelOptimization()
    }

    override fun setAdvancedMode(enabled: Boolean) {
        optimizationToggle.setEnabled(enabled)
    }

    override fun refreshActionButton() {
        // With nothing selected the plain label is used and false is passed to the view. With 2048
        // bytes selected, the size-formatted label and true are passed.
        val size = sumProcessSizes()
        val text = if (size > 0L) {
            FileSizeHelper.getStringFormatted(R.string.clear_with_size, FileSizeHelper.formatSize(size))
        } else {
            FileSizeHelper.getString(R.string.clear)
        }
        view?.onFileChecked(text, size > 0L)
    }
}
