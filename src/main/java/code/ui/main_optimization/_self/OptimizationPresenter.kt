/*
 * Turns the shared action statuses into what the optimization tab shows: per-type status and
 * progress LiveData are observed for the current view lifecycle and mapped to carousel items,
 * counts, main-button text and card states. onViewReady must run after a view is attached; it
 * binds observers once per view lifecycle and scans only home actions still without a usable
 * result. Card scans start only through the scanX calls. Every view model lookup returns null once
 * the view or its activity is gone, and callers then skip their step.
 */
package code.ui.main_optimization._self

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import code.data.ActionState
import code.data.AppFeature
import code.data.CarouselItemType
import code.data.OptimizationActionStatus
import code.data.TrashType
import code.ui._base.BasePresenter
import code.ui.widget.home.HomeCleanCardView
import code.utils.FileSizeHelper
import code.utils.tools.Tools
import code.view_model.AccelerationViewModel
import code.view_model.BatteryOptimizeViewModel
import code.view_model.ClearCacheActionViewModel
import code.view_model.FeatureTabsViewModel
import code.view_model.ScanViewModel
import code.view_model._base.BaseForceStopOptimizationActionViewModel
import code.view_model._base.BaseOptimizationActionViewModel2
import code.view_model.more_clean.CleanDownloadsViewModel
import code.view_model.more_clean.CleanDuplicatesViewModel
import code.view_model.more_clean.CleanLargestFilesViewModel
import code.view_model.more_clean.CleanScreenshotsViewModel
import code.view_model.more_clean.ClearApkFilesViewModel
import code.view_model.more_clean.ClearAppDataViewModel
import code.view_model.more_clean.ClearUnusedAppsViewModel
import code.view_model.more_clean.TrashBinViewModel
import kotlinx.coroutines.launch

/**
 * Presenter of the optimization tab. The three home actions (clean, acceleration, battery) and the
 * "clear more" cards show the last scan status of their action type; the scans run in the
 * activity-scoped view models of the action screens, so a result found here is the one the
 * screen opens with.
 */
class OptimizationPresenter(
    val viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<OptimizationView>(), OptimizationPresenter2 {

    /**
     * Set true once onViewReady has shown the carousel and false again in onDestroy;
     * isCarouselVisible reports it.
     */
    private var carouselVisible = false
    /** The view whose lifecycle the statuses are observed for: each new view of the tab observes them anew. */
    private var observing: LifecycleOwner? = null

    /**
     * Insertion order is kept, so cards are bound in this order; each key's name must also be a
     * TrashType.Type constant, because cardType looks it up by name.
     */
    private val cards = linkedMapOf(
        AppFeature.APP_DATA to ClearAppDataViewModel::class.java,
        AppFeature.LARGEST_FILES to CleanLargestFilesViewModel::class.java,
        AppFeature.TRASH_BIN to TrashBinViewModel::class.java,
        AppFeature.DUPLICATE_FILES to CleanDuplicatesViewModel::class.java,
        AppFeature.SCREENSHOTS to CleanScreenshotsViewModel::class.java,
        AppFeature.DOWNLOADS to CleanDownloadsViewModel::class.java,
        AppFeature.CLEAR_APK_FILES to ClearApkFilesViewModel::class.java,
        AppFeature.UNUSED_APPS to ClearUnusedAppsViewModel::class.java
    )

    /**
     * Scoped to the hosting activity, so every lookup of one class returns the same instance while
     * that activity lives; null when no view or activity is attached.
     */
    private fun <T : ViewModel> model(modelClass: Class<T>): T? =
        view?.baseActivity?.let { ViewModelProvider(it, viewModelFactory)[modelClass] }

    fun getScanViewModel(): ScanViewModel? = model(ScanViewModel::class.java)

    fun getOptimizationViewModel(): AccelerationViewModel? = model(AccelerationViewModel::class.java)

    fun getForceStopViewModel(): BaseForceStopOptimizationActionViewModel<*>? = model(BatteryOptimizeViewModel::class.java)

    fun getClearCacheViewModel(): ClearCacheActionViewModel? = model(ClearCacheActionViewModel::class.java)

    val actionViewModel: BaseForceStopOptimizationActionViewModel<*>?
        get() = getForceStopViewModel()

    /**
     * Set while the home actions are being scanned one after another.
     */
    var isBusy = false

    /**
     * Whether the last optimization run was the first action (acceleration), the second (battery)
     * or the cache clean-up and has finished; null while no run is recorded.
     */
    class ActionsState(val firstActionDone: Boolean, val secondActionDone: Boolean, val clearCacheDone: Boolean)

    /**
     * Only one run status is stored, so at most one flag is true: a finished run whose trashType
     * is the battery item's gives (false, true, false), and an unfinished run gives all false.
     */
    fun actionsState(): ActionsState? = BaseOptimizationActionViewModel2.getStatusLiveData().value?.let { run ->
        val done = { type: CarouselItemType -> run.isFinished && run.trashType == type.getTrashType() }
        ActionsState(done(CarouselItemType.ACCELERATE), done(CarouselItemType.BATTERY), done(CarouselItemType.CLEAR))
    }

    /**
     * A disabled action shows as inactive.
     */
    fun applyPrimaryStatus(enabled: Boolean, status: OptimizationActionStatus?) =
        applyMainStatus(CarouselItemType.ACCELERATE, status.takeIf { enabled })

    /**
     * Same as applyPrimaryStatus for the battery item: a disabled action passes null, which
     * applyMainStatus shows as INACTIVE.
     */
    fun applySecondaryStatus(enabled: Boolean, status: OptimizationActionStatus?) =
        applyMainStatus(CarouselItemType.BATTERY, status.takeIf { enabled })

    fun applyMoreCleanStatus(enabled: Boolean, status: OptimizationActionStatus?) =
        applyMainStatus(CarouselItemType.CLEAR, status.takeIf { enabled })

    /**
     * An exhaustive when used as a value, so a new CarouselItemType will not compile until it gets
     * a model here.
     */
    private fun mainViewModel(type: CarouselItemType): BaseOptimizationActionViewModel2<*>? = when (type) {
        CarouselItemType.CLEAR -> model(ClearCacheActionViewModel::class.java)
        CarouselItemType.ACCELERATE -> model(AccelerationViewModel::class.java)
        CarouselItemType.BATTERY -> model(BatteryOptimizeViewModel::class.java)
    }

    /**
     * valueOf throws IllegalArgumentException when the feature has no TrashType.Type of the same
     * name; only cards keys reach it.
     */
    private fun cardType(feature: AppFeature): TrashType.Type = TrashType.Type.valueOf(feature.name)

    /**
     * The status streams are static on BaseOptimizationActionViewModel2, so values outlive a view
     * or presenter and the action screens see the same ones.
     */
    private fun statusData(type: TrashType.Type) = BaseOptimizationActionViewModel2.getTypeStatusLiveData(type)

    override fun onViewReady() {
        val view = view ?: return
        // The item stored in the scan model by the last home-action click or carousel change
        // decides what the carousel shows first.
        view.showCarouselItems(getScanViewModel()?.carouselItemType)
        carouselVisible = true
        showMemoryStatus()
        // Null when the view is not a Fragment; observeStatuses then binds nothing.
        val owner = (view as? Fragment)?.viewLifecycleOwner
        // Identity check: a view lifecycle already observed is not bound twice, while a recreated
        // view gets fresh observers.
        if (observing !== owner) {
            observing = owner
            observeStatuses()
        }
        CarouselItemType.getValuesInOrder().forEach { type ->
            val status = statusData(type.getTrashType()).value
            // A scan starts only with no status, or with one that has no data and is not PENDING;
            // a running scan is not restarted and a found result is not repeated.
            if (status == null || (!status.hasActualData() && status.state != ActionState.PENDING)) {
                scan(mainViewModel(type), type.getTrashType())
            }
        }
    }

    private fun observeStatuses() {
        val owner = observing ?: return
        CarouselItemType.getValuesInOrder().forEach { type ->
            statusData(type.getTrashType()).observe(owner, Observer { applyMainStatus(type, it) })
            mainViewModel(type)?.progress?.observe(owner, Observer { showMainProgress(type, it) })
        }
        cards.keys.forEach { feature ->
            showCard(feature, statusData(cardType(feature)).value, 0f)
            statusData(cardType(feature)).observe(owner, Observer { showCard(feature, it, 0f) })
            model(cards.getValue(feature))?.progress?.observe(owner, Observer { progress ->
                if (statusData(cardType(feature)).value?.state == ActionState.PENDING) {
                    showCard(feature, statusData(cardType(feature)).value, progress)
                }
            })
        }
        // Keeps the main button's text and attention flag in step with the carousel selection.
        view?.getSelectedCarouselItem()?.observe(owner, Observer { updateMainButton(it) })
    }

    private fun applyMainStatus(type: CarouselItemType, status: OptimizationActionStatus?) {
        val view = view ?: return
        val state = status?.state ?: ActionState.INACTIVE
        // Counts are shown only for an ALLOWED status with data; for example ALLOWED with three
        // processes gives "3" on the acceleration item, while any other status shows the state
        // alone.
        val hasItems = state == ActionState.ALLOWED && status?.data?.isNotEmpty == true
        when (type) {
            CarouselItemType.CLEAR -> showClearCacheResult(state, if (hasItems) status!!.data.size else null)
            CarouselItemType.ACCELERATE ->
                view.showAccelerationState(state, if (hasItems) status!!.data.processList.size.toString() else null)
            CarouselItemType.BATTERY ->
                view.showBatteryState(state, if (hasItems) status!!.data.processList.size.toString() else null, null, null)
        }
        if (hasItems) {
            // The lambda passed with the item scrolls the carousel to that type.
            view.addCarouselItem(type) { view.scrollCarouselTo(type) }
        }
        // The button follows only the item now in view, so a status of another type leaves it
        // alone.
        if (view.getCurrentCarouselItem() == type) {
            updateMainButton(type)
        }
    }

    private fun showMainProgress(type: CarouselItemType, progress: Float?) {
        val view = view ?: return
        // Progress after the scan left PENDING is dropped, so the result shown by applyMainStatus
        // stays.
        if (progress == null || statusData(type.getTrashType()).value?.state != ActionState.PENDING) return
        when (type) {
            CarouselItemType.CLEAR -> view.setCleanProgress(progress, null)
            CarouselItemType.ACCELERATE -> view.setAccelerationProgress(progress, null)
            CarouselItemType.BATTERY -> view.setBatteryProgress(progress, null)
        }
    }

    /**
     * A clean result without a size shows the state alone.
     */
    fun showClearCacheResult(state: ActionState, size: Long?) {
        val view = view ?: return
        if (size != null) {
            // The size is formatted as one string, then split so value and unit can be shown
            // apart.
            val (value, unit) = FileSizeHelper.splitValueAndUnit(FileSizeHelper.formatFileSize(size))
            view.showCleanState(state, value, unit)
        } else {
            view.showCleanState(state, null, null)
        }
    }

    private fun updateMainButton(type: CarouselItemType?) {
        val view = view ?: return
        if (type == null) {
            view.showMainButton(null, true)
            return
        }
        val status = statusData(type.getTrashType()).value
        // Attention means an ALLOWED status with data, the same test applyMainStatus uses to show
        // counts.
        val attention = status?.state == ActionState.ALLOWED && status.data.isNotEmpty
        view.showMainButton(FileSizeHelper.getString(type.getActionButtonTextRes()), attention)
    }

    private fun showCard(feature: AppFeature, status: OptimizationActionStatus?, progress: Float) {
        // First match wins: PENDING shows progress even with old data, ALLOWED with data is ready,
        // ALLOWED without data or NOT_ALLOWED shows no items, and any other state asks for a scan.
        val state = when {
            status == null -> HomeCleanCardView.CardState.NEED_SCAN
            status.state == ActionState.PENDING -> HomeCleanCardView.CardState.IN_PROGRESS
            status.state == ActionState.ALLOWED && status.data.isNotEmpty -> HomeCleanCardView.CardState.READY_TO_CLEAN
            status.state == ActionState.ALLOWED || status.state == ActionState.NOT_ALLOWED -> HomeCleanCardView.CardState.NO_ITEMS
            else -> HomeCleanCardView.CardState.NEED_SCAN
        }
        // The view models report progress in percent; the card takes a fraction.
        val fraction = if (progress > 1f) progress / 100f else progress
        // For example progress 45 reaches the card as 0.45, and values up to 1 pass as fractions;
        // the size is unwrapped only for READY_TO_CLEAN, which needs a non-null status, and is 0
        // otherwise.
        val size = if (state == HomeCleanCardView.CardState.READY_TO_CLEAN) status!!.data.size else 0L
        showCardState(feature, state, fraction, size)
    }

    private fun showCardState(feature: AppFeature, state: HomeCleanCardView.CardState, progress: Float, size: Long) {
        val view = view ?: return
        when (feature) {
            AppFeature.APP_DATA -> view.showAppDataCard(state, progress, size)
            AppFeature.LARGEST_FILES -> view.showLargestFilesCard(state, progress, size)
            AppFeature.TRASH_BIN -> view.showTrashBinCard(state, progress, size)
            AppFeature.DUPLICATE_FILES -> view.showDuplicatesCard(state, progress, size)
            AppFeature.SCREENSHOTS -> view.showScreenshotsCard(state, progress, size)
            AppFeature.DOWNLOADS -> view.showDownloadsCard(state, progress, size)
            AppFeature.CLEAR_APK_FILES -> view.showApksCard(state, progress, size)
            AppFeature.UNUSED_APPS -> view.showUnusedAppsCard(state, progress, size)
            else -> Unit
        }
    }

    /**
     * The "clear more" card of the action type; other types have no card.
     */
    fun updateHomeCard(type: TrashType.Type, state: HomeCleanCardView.CardState, progress: Float, size: Long) {
        cards.keys.firstOrNull { cardType(it) == type }?.let { showCardState(it, state, progress, size) }
    }

    val logTag: String
        get() = TAG

    /**
     * Runs the action on the main thread in the presenter's scope.
     */
    fun runOnPresenter(action: () -> Unit) {
        launch { action() }
    }

    suspend fun runOnUi(block: () -> Unit) = BasePresenter.withMainContext { block() }

    /**
     * A type with no status yet gets an inactive one first, since a scan starts from the stored
     * status.
     */
    private fun scan(viewModel: BaseOptimizationActionViewModel2<*>?, type: TrashType.Type) {
        // No view model means no attached activity, so there is nothing to scan.
        viewModel ?: return
        val data = statusData(type)
        if (data.value == null) {
            data.value = OptimizationActionStatus(ActionState.INACTIVE, TrashType(type))
        }
        try {
            // Any failure is logged and swallowed, so one failing scan does not stop the loops in
            // onViewReady and onRefreshRequested from scanning the other types.
            viewModel.performAction(null)
        } catch (e: Throwable) {
            Tools.logE(TAG, "ERROR!!! scan($type)", e)
        }
    }

    private fun scanCard(feature: AppFeature) {
        Tools.log(TAG, "scan card $feature")
        // getValue throws NoSuchElementException for a feature outside cards; the scan calls below
        // pass only keys.
        scan(model(cards.getValue(feature)), cardType(feature))
    }

    private fun showMemoryStatus() {
        val view = view ?: return
        val activity = view.activity ?: return
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager?.getMemoryInfo(info)
        // Without the service or a total, the view gets no figure and 0 percent.
        if (manager == null || info.totalMem <= 0L) {
            view.showMemoryStatus(null, 0)
            return
        }
        val used = info.totalMem - info.availMem
        // For example total 4000 and available 1000 give used 3000 and 75; the division truncates,
        // and coerceIn keeps the byte within 0 to 100.
        view.showMemoryStatus(used, (used * 100 / info.totalMem).toInt().coerceIn(0, 100).toByte())
    }

    override fun onRefreshRequested() {
        // Unlike onViewReady, every home action is rescanned whatever its status.
        CarouselItemType.getValuesInOrder().forEach { scan(mainViewModel(it), it.getTrashType()) }
        showMemoryStatus()
        view?.resetState()
    }

    override fun onHomeActionClick(type: CarouselItemType) {
        // Stored first, so the next onViewReady opens the carousel on this item.
        getScanViewModel()?.carouselItemType = type
        when (type) {
            CarouselItemType.CLEAR -> view?.openCleanScreen(false)
            CarouselItemType.ACCELERATE -> view?.openAccelerationScreen(false)
            CarouselItemType.BATTERY -> view?.openBatteryScreen(false)
        }
    }

    override fun onMainActionClick(type: CarouselItemType?) {
        onHomeActionClick(type ?: return)
    }

    override fun onCarouselItemChanged(type: CarouselItemType?) {
        // A null item is not stored, but the button is still cleared.
        if (type != null) {
            getScanViewModel()?.carouselItemType = type
        }
        updateMainButton(type)
    }

    /**
     * A null item is the start of a slide; only the item the slide ends on counts.
     */
    override fun onCarouselItemClicked(type: CarouselItemType?) {
        if (type != null) {
            onCarouselItemChanged(type)
        }
    }

    override fun isCarouselVisible(): Boolean = carouselVisible

    override fun onFeatureClicked(feature: AppFeature) {
        // Passes the feature to markFeatureLooked of the tabs model; without an activity nothing
        // happens.
        model(FeatureTabsViewModel::class.java)?.markFeatureLooked(feature)
    }

    /**
     * No ad is shown before the screen opens here, so the screen itself may show one.
     */
    override fun onClearMoreShowClicked(targetName: String, continuation: (Boolean) -> Unit) {
        Tools.log(TAG, "onClearMoreShowClicked($targetName)")
        // The continuation runs at once, before this method returns.
        continuation(false)
    }

    /**
     * onViewReady never scans cards; each starts only through its own call here.
     */
    override fun scanAppData() = scanCard(AppFeature.APP_DATA)

    override fun scanLargestFiles() = scanCard(AppFeature.LARGEST_FILES)

    override fun scanTrashBin() = scanCard(AppFeature.TRASH_BIN)

    override fun scanDuplicates() = scanCard(AppFeature.DUPLICATE_FILES)

    override fun scanScreenshots() = scanCard(AppFeature.SCREENSHOTS)

    override fun scanDownloads() = scanCard(AppFeature.DOWNLOADS)

    override fun scanApks() = scanCard(AppFeature.CLEAR_APK_FILES)

    override fun scanUnusedApps() = scanCard(AppFeature.UNUSED_APPS)

    override fun onDestroy() {
        // Cleared before the base teardown, so isCarouselVisible reads false until onViewReady
        // runs again.
        carouselVisible = false
        super.onDestroy()
    }

    companion object {
        /**
         * Runs the action on the main thread while a screen is attached.
         */
        fun runOnView(presenter: OptimizationPresenter, action: () -> Unit) {
            // The view is checked when the coroutine runs, not when it is launched, so an action
            // queued before the view detaches is skipped.
            presenter.launch { if (presenter.view != null) action() }
        }

        /**
         * A status of a finished action is not shown, so the screen keeps the done result.
         */
        fun updateFirstActionStatus(presenter: OptimizationPresenter, done: Boolean?, status: OptimizationActionStatus) {
            // A null done counts as not done, so the status is still shown.
            if (done != true) presenter.applyMainStatus(CarouselItemType.ACCELERATE, status)
        }

        fun updateSecondActionStatus(presenter: OptimizationPresenter, done: Boolean?, status: OptimizationActionStatus) {
            if (done != true) presenter.applyMainStatus(CarouselItemType.BATTERY, status)
        }

        fun updateClearCacheStatus(presenter: OptimizationPresenter, done: Boolean?, status: OptimizationActionStatus) {
            if (done != true) presenter.applyMainStatus(CarouselItemType.CLEAR, status)
        }
    }
}

/** The attached view when it is the full optimization screen, else null. */
fun OptimizationPresenter.getView(): MainOptimizationView? = view as? MainOptimizationView

/** As a property (a member would clash with getScanViewModel()). */
val OptimizationPresenter.scanViewModel: ScanViewModel?
    get() = getScanViewModel()

/** The given carousel item when the carousel shows it, else null. */
fun OptimizationPresenter.resolveCarouselItemType(type: CarouselItemType?): CarouselItemType? =
    type?.takeIf { it in CarouselItemType.getValuesInOrder() }
