/*
 * Drives one optimization screen through a small stage machine. reload either resumes a run, stops
 * at missing permissions, or scans. The view model's action status fills the item list, and the
 * shared process status then follows a run through progress to finish, cancel or error. Selection
 * changes update the group counters and the action button, and the action button starts a run with
 * pendingProcesses set. Observers are attached in onStart and removed in onDestroy, and process
 * statuses count only during a run of this screen's trash type.
 */
package code.ui.main_optimization._base.optimization

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ActionState
import code.data.AdvancedOptimizationSettings
import code.data.hasAccessibilityServicePermission
import code.data.AppFeature
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationActionStatus
import code.data.OptimizationItem
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.OptimizationScreenConfiguration
import code.data.OptionsMenuItem
import code.data.ProcessInfo
import code.data.RecommendedAction
import code.data.TrashType
import code.data.TrueAction
import code.list.item.OptimizationExpandableItem
import code.list.item.SelectableItem
import code.list.item.SelectableOptimizationItem
import code.ui._base.ActivityHost
import code.ui._base.BasePresenter
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.managers.OptimizationModeManager
import code.utils.managers.RecommendedAccelerationMapper
import code.utils.managers.RecommendedBatteryFactory
import code.utils.managers.RecommendedClearApkFilesFactory
import code.utils.managers.RecommendedClearAppDataFactory
import code.utils.managers.RecommendedClearCacheFactory
import code.utils.managers.RecommendedClearDownloadsFactory
import code.utils.managers.RecommendedClearDuplicatesFactory
import code.utils.managers.RecommendedClearLargestFilesFactory
import code.utils.managers.RecommendedClearScreenshotsFactory
import code.utils.managers.RecommendedClearTrashBinFactory
import code.utils.managers.RecommendedClearUnusedAppsFactory
import code.utils.tools.Tools
import code.view_model._base.BaseOptimizationActionViewModel2
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.managers.PermissionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Presenter of an optimization screen: it scans through the screen's view model, lists what was
 * found, lets the user pick items and runs the optimization of the picked ones, following the
 * shared optimization status up to the finished screen with its recommendations.
 */
abstract class BaseOptimizationPresenter<V : OptimizationView, TProcessData : OptimizationProcessData>(
    val name: String?,
    val screenConfig: OptimizationScreenConfiguration,
    val viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<V>(), OptimizationPresenter<V> {

    /**
     * A scan ends in SELECTION or EMPTY, and a run ends in FINISHED. onStart reloads only outside
     * OPTIMIZING and FINISHED.
     */
    enum class Stage { LOADING, NEED_PERMISSIONS, SELECTION, EMPTY, OPTIMIZING, FINISHED }

    private var stage = Stage.LOADING
    /**
     * Set when a run starts or is resumed, and cleared on finish, cancel or error. Together with
     * stage, it decides whether process statuses are handled.
     */
    var isOptimizing = false
    /**
     * Processes for the next run; startProgress clears it.
     */
    var pendingProcesses: List<ProcessInfo>? = null
    private var processes: List<ProcessInfo> = emptyList()
    /**
     * The type whose process statuses belong to this screen. It starts from the feature and is
     * replaced by every action status.
     */
    private var trashType: TrashType.Type? = screenTrashType()
    /**
     * Compared by identity, so a repeated onStart with the same model does not subscribe twice.
     */
    private var observedViewModel: BaseOptimizationActionViewModel2<*>? = null
    private val defaultItemList = OptimizationExpandableList()

    /**
     * The action type of the screen, named after its feature.
     */
    private fun screenTrashType(): TrashType.Type? = when (screenConfig.appFeature) {
        // The cache screen's type follows the current optimization mode. Features without their
        // own branch match a TrashType.Type by enum name, or give null when none matches.
        AppFeature.CLEAR_CACHE -> OptimizationModeManager.getMode().type
        AppFeature.RUNNING_APPS -> TrashType.Type.ACCELERATION
        AppFeature.BATTERY_DRAINING_APP -> TrashType.Type.BATTERY_OPTIMIZE
        else -> TrashType.Type.entries.firstOrNull { it.name == screenConfig.appFeature.name }
    }

    val activityHost: ActivityHost?
        get() = view

    val autoModeSettings: AdvancedOptimizationSettings?
        get() = screenConfig.advancedOptimizationSettings

    /**
     * The first callback only logs. The second has the view set its switch to match the toggle on
     * every state change.
     */
    val optimizationToggle = OptimizationToggle(
        screenConfig.advancedOptimizationSettings,
        { Tools.log(tag, "advanced optimization changed: ${isAdvancedEnabled()}") },
        { _, _ -> view?.showTitle() }
    )

    /**
     * Both observers are kept as fields so the same instances can be removed later.
     */
    private val actionObserver = Observer<OptimizationActionStatus> { onActionStatus(it) }
    private val processObserver = Observer<OptimizationProcessStatus?> { onProcessStatus(it) }

    abstract fun getViewModel(): BaseOptimizationActionViewModel2<*>?

    /**
     * Runs the optimization of the chosen processes in the screen's view model.
     */
    abstract fun startOptimization(items: List<ProcessInfo>, isAdvanced: Boolean)

    /**
     * Takes up an optimization that is still running or finished; false when there is none.
     */
    abstract fun restoreOptimization(): Boolean

    open fun getItemList(): OptimizationItemList = defaultItemList

    open fun getProgressValue(status: OptimizationProcessStatus, processData: OptimizationProcessData?): Float? = null

    open fun createTrueAction(status: OptimizationProcessStatus): TrueAction? = null

    open fun updateQueue(status: OptimizationProcessStatus) {}

    open fun onItemsLoaded(items: List<ProcessInfo>) {}

    open fun onItemsChanged() {}

    open fun refreshActionButton() {}

    open fun onItemsSelectionChanged() {
        refreshActionButton()
    }

    /**
     * By default, the permissions come from the screen's scan logic asked with no bundle.
     */
    open fun getRequiredPermissions(): Array<PermissionItem> =
        screenConfig.scanPermissionsLogic.getPermissions(null).toTypedArray()

    open fun getItemMenu(): List<OptionsMenuItem> = listOf(OptionsMenuItem.PROPERTIES)

    open fun getProcessMenu(info: ProcessInfo, baseMenu: List<OptionsMenuItem>): List<OptionsMenuItem> = baseMenu

    open fun getToolbarMenu(): List<OptionsMenuItem> = listOf(
        OptionsMenuItem.SHOW_INFO,
        OptionsMenuItem.HIDE_INFO,
        OptionsMenuItem.SELECT_ALL,
        OptionsMenuItem.DESELECT_ALL
    )

    /**
     * Showing or hiding the info panel stores the preference, then redraws the list, but only
     * while it is shown for selection.
     */
    open fun onToolbarMenuItemSelected(item: OptionsMenuItem) {
        when (item) {
            OptionsMenuItem.SELECT_ALL -> setAllSelected(true)
            OptionsMenuItem.DESELECT_ALL -> setAllSelected(false)
            OptionsMenuItem.SHOW_INFO, OptionsMenuItem.HIDE_INFO -> {
                screenConfig.infoTitleHiddenPref.set(item == OptionsMenuItem.HIDE_INFO)
                view?.showTitle()
                if (stage == Stage.SELECTION) view?.setItems(getItemList().getVisibleItems())
            }
            else -> Tools.log(tag, "Unhandled toolbar menu item $item")
        }
    }

    open fun onItemMenuItemSelected(info: ProcessInfo, item: OptionsMenuItem) {
        when (item) {
            // Opens the system app details page for the process's package, only while the view's
            // activity is present.
            OptionsMenuItem.PROPERTIES -> view?.activity?.let {
                it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + info.appPackage)))
            }
            OptionsMenuItem.SELECT_APP -> selectProcess(info)
            else -> Tools.log(tag, "Unhandled item menu item $item")
        }
    }

    /**
     * Runs the click at once; force-stop screens first ask about the manual stop.
     */
    open fun onManualStopRequested(clickAction: () -> Unit) {
        clickAction()
    }

    fun getStage(): Stage = stage

    fun setStage(value: Stage) {
        Tools.log(tag, "stage $stage -> $value")
        stage = value
    }

    fun isAdvancedEnabled(): Boolean = optimizationToggle.enabled

    val config: OptimizationToggle
        get() = optimizationToggle

    /**
     * The items the next optimization runs on; entries that are not processes are dropped.
     */
    var selectedItems: List<*>?
        get() = pendingProcesses
        set(value) {
            // For example, a list of two ProcessInfo and a string keeps the two processes, and
            // null clears the pending selection.
            pendingProcesses = value?.filterIsInstance<ProcessInfo>()
        }

    fun hasAccessibilityServicePermission(settings: AdvancedOptimizationSettings): Boolean =
        settings.hasAccessibilityServicePermission()

    /**
     * Both run the selected items; the advanced mode follows the toggle.
     */
    fun startOptimization() =
        tryShowAdOptimizationCoroutine(this as BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>)

    fun startAccessibilityOptimization() = startOptimization()

    /**
     * True only when the settings exist and their preference holds false. A missing preference
     * gives false.
     */
    fun isTurnOnDialogNeeded(settings: AdvancedOptimizationSettings?): Boolean =
        settings != null && settings.turnOnDialogNeededPref?.value == false

    fun setProcesses(list: List<ProcessInfo>) {
        processes = list
    }

    fun getProcesses(): List<ProcessInfo> = processes

    /**
     * Marks the run as started, empties the pending list and shows progress at 0.
     */
    fun startProgress() {
        isOptimizing = true
        pendingProcesses = null
        view?.setProgress(0, true)
    }

    /**
     * The presenter itself is used as the coroutine scope here, and block receives the launched
     * coroutine's scope.
     */
    fun runSuspend(block: suspend (CoroutineScope) -> Unit) {
        launch { block(this) }
    }

    // region ================= Lifecycle =================

    /**
     * Whether the screen's analytics event is sent each time it starts.
     */
    open val sendsScreenEvent: Boolean
        get() = true

    /**
     * The order is: analytics, view model start, observers, pushing the toggle state, then a
     * reload. The reload is skipped during or after a run, so coming back to a finished screen
     * keeps its result.
     */
    override fun onStart() {
        super.onStart()
        if (sendsScreenEvent) screenConfig.statisticScreenEvent.send()
        val model = getViewModel()
        model?.onStart()
        observe(model)
        optimizationToggle.notifyStateChanged()
        if (stage != Stage.OPTIMIZING && stage != Stage.FINISHED) {
            reload()
        }
    }

    /**
     * Back on the screen during a run (its log calls it tryProcessOnResume), the view model moves
     * on from the app that the user left.
     */
    override fun onResume() {
        super<BasePresenter>.onResume()
        getViewModel()?.onStop()
    }

    override fun onDestroy() {
        // Both observers were added with observeForever, which is not tied to any lifecycle, so
        // they stay until removed here. The status live data is shared, and an observer left on it
        // would keep this presenter referenced.
        observedViewModel?.getActionLiveData()?.removeObserver(actionObserver)
        BaseOptimizationActionViewModel2.getStatusLiveData().removeObserver(processObserver)
        observedViewModel = null
        super.onDestroy()
    }

    private fun observe(model: BaseOptimizationActionViewModel2<*>?) {
        // The same model as before is skipped, and a new one takes over the action observer. The
        // process observer is removed before being added, so it is never registered twice.
        if (model == null || model === observedViewModel) return
        observedViewModel?.getActionLiveData()?.removeObserver(actionObserver)
        observedViewModel = model
        model.getActionLiveData().observeForever(actionObserver)
        BaseOptimizationActionViewModel2.getStatusLiveData().removeObserver(processObserver)
        BaseOptimizationActionViewModel2.getStatusLiveData().observeForever(processObserver)
    }

    // endregion

    // region ================= Scan =================

    /**
     * Starts over: takes up a running optimization, or asks for the missing permissions, or
     * scans again.
     */
    fun reload() {
        // Resuming skips the scan, and the run's status updates drive the view from here.
        if (restoreOptimization()) {
            setStage(Stage.OPTIMIZING)
            isOptimizing = true
            return
        }
        val permissions = getRequiredPermissions()
        // Permissions are checked against the application, not the activity.
        if (!PermissionsManager.hasPermissions(AppState.AppProvider.app, *permissions)) {
            setStage(Stage.NEED_PERMISSIONS)
            view?.setLoading(false)
            view?.showItemMessage(FileSizeHelper.getString(R.string.permission_required), true)
            return
        }
        // Any earlier permission message is hidden before scanning.
        view?.showItemMessage(null, false)
        scan()
    }

    private fun scan() {
        // Without a view model nothing starts, and the stage stays as it was.
        val model = getViewModel() ?: return
        setStage(Stage.LOADING)
        view?.setLoading(true)
        val data = model.getActionLiveData()
        if (data.value == null && data is androidx.lifecycle.MutableLiveData<OptimizationActionStatus>) {
            // The scan starts from the stored status, so a type scanned for the first time gets an
            // inactive one.
            trashType?.let { data.value = OptimizationActionStatus(ActionState.INACTIVE, TrashType(it)) }
        }
        // The scan results arrive through actionObserver. A throw only logs and hides the loading
        // view.
        try {
            model.performAction(null)
        } catch (e: Throwable) {
            Tools.logE(tag, "ERROR!!! scan()", e)
            view?.setLoading(false)
        }
    }

    private fun onActionStatus(status: OptimizationActionStatus?) {
        status ?: return
        // The type is taken before the stage check, so even during a run, later process statuses
        // are matched against the newest type.
        trashType = status.data.type
        if (stage == Stage.OPTIMIZING || stage == Stage.FINISHED) return
        when (status.state) {
            ActionState.PENDING -> {
                setStage(Stage.LOADING)
                view?.setLoading(true)
            }
            // ALLOWED and NOT_ALLOWED are treated the same here: both list the found data.
            ActionState.ALLOWED, ActionState.NOT_ALLOWED -> showItems(status.data)
            ActionState.PERMISSIONS_REQUIRED -> {
                setStage(Stage.NEED_PERMISSIONS)
                view?.setLoading(false)
                view?.showItemMessage(FileSizeHelper.getString(R.string.permission_required), true)
            }
            ActionState.INACTIVE -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showItems(data: TrashType) {
        val view = view ?: return
        // The generated items replace the content of the same list object in place. Later reads
        // through getItemList therefore see them.
        val items = screenConfig.itemsGenerator.createItems(data, false) as ArrayList<SelectableItem>
        val list = getItemList()
        list.items.clear()
        list.items.addAll(items)
        // autoSelect marks every selectable item as selected before anything is shown.
        if (screenConfig.autoSelect) {
            list.asSequence(list.items).forEach { (it as? SelectableOptimizationItem)?.selectableModel?.selected = true }
        }
        processes = data.processList
        view.setLoading(false)
        view.hideLoading()
        // hasItems chooses the screen. For example, a scan that finds nothing goes to EMPTY,
        // clears the adapter and shows the empty view.
        if (list.hasItems()) {
            setStage(Stage.SELECTION)
            view.hideEmpty()
            onItemsChanged()
            view.setItems(list.getVisibleItems())
        } else {
            setStage(Stage.EMPTY)
            view.clearItems()
            view.showNoItems()
        }
        // Both hooks run for empty results too, so the action button is refreshed either way.
        onItemsLoaded(processes)
        onItemsSelectionChanged()
    }

    // endregion

    // region ================= Optimization =================

    private fun onProcessStatus(status: OptimizationProcessStatus?) {
        status ?: return
        // Process statuses are shared by all screens. One that arrives with no run here is
        // dropped, and so is one for another trash type once this screen's type is known.
        if (!isOptimizing && stage != Stage.OPTIMIZING) return
        val type = trashType
        if (type != null && status.trashType != type) return
        val view = view ?: return
        when (status.state) {
            OptimizationProcessStatus.State.SIMPLE_IN_PROGRESS,
            OptimizationProcessStatus.State.ADVANCED_IN_PROGRESS -> {
                setStage(Stage.OPTIMIZING)
                view.setStatus(status)
                // The progress view gets the status's own percentage on each update.
                view.setProgress(status.progressInPercent, true)
                updateQueue(status)
            }
            OptimizationProcessStatus.State.FINISHING -> view.setStatusText(status)
            // On finish, progress is set to 100 and the view hidden, and the final texts are set.
            // The finished view is built before the recommendations are added to it.
            OptimizationProcessStatus.State.FINISH -> {
                isOptimizing = false
                setStage(Stage.FINISHED)
                view.setProgress(100, false)
                view.setStatusText(status)
                view.showCompleted()
                view.showRecommendations(createRecommendations())
                createTrueAction(status)?.let { Tools.log(tag, "finished: $it") }
            }
            // Cancel and error both return to LOADING and reload, which shows the permission
            // message or scans again.
            OptimizationProcessStatus.State.CANCELED -> {
                isOptimizing = false
                setStage(Stage.LOADING)
                view.finishLoading()
                reload()
            }
            OptimizationProcessStatus.State.ERROR -> {
                isOptimizing = false
                setStage(Stage.LOADING)
                view.finishLoading()
                view.showError(FileSizeHelper.getString(R.string.default_error_msg))
                reload()
            }
        }
    }

    /**
     * The other actions whose last scan found something, except those this screen itself covers.
     */
    private fun createRecommendations(): List<RecommendedAction> {
        val notAllowed = screenConfig.recommendationPlacement.notAllowedRecommendations
        // Each pair ties an action type to a factory that turns its last scan data into a
        // recommendation. The cache entry's type follows the current mode.
        val factories: List<Pair<TrashType.Type, (TrashType) -> RecommendedAction?>> = listOf(
            OptimizationModeManager.getMode().type to RecommendedClearCacheFactory(),
            TrashType.Type.ACCELERATION to RecommendedAccelerationMapper,
            TrashType.Type.BATTERY_OPTIMIZE to RecommendedBatteryFactory(),
            TrashType.Type.APP_DATA to RecommendedClearAppDataFactory(),
            TrashType.Type.LARGEST_FILES to RecommendedClearLargestFilesFactory(),
            TrashType.Type.TRASH_BIN to RecommendedClearTrashBinFactory(),
            TrashType.Type.DUPLICATE_FILES to RecommendedClearDuplicatesFactory(),
            TrashType.Type.SCREENSHOTS to RecommendedClearScreenshotsFactory(),
            TrashType.Type.DOWNLOADS to RecommendedClearDownloadsFactory(),
            TrashType.Type.CLEAR_APK_FILES to RecommendedClearApkFilesFactory(),
            TrashType.Type.UNUSED_APPS to RecommendedClearUnusedAppsFactory()
        )
        // A type counts only when its stored status is ALLOWED with non-empty data and the
        // factory's recommendation is not excluded by this screen's placement. For example,
        // downloads scanned with results give a recommendation unless notAllowed holds its type.
        return factories.mapNotNull { (type, factory) ->
            val status = BaseOptimizationActionViewModel2.getTypeStatusLiveData(type).value
            if (status != null && status.state == ActionState.ALLOWED && status.data.isNotEmpty) {
                factory(status.data)?.takeIf { it.type !in notAllowed }
            } else {
                null
            }
        }
    }

    // endregion

    // region ================= Selection =================

    fun setAllSelected(selected: Boolean) {
        val list = getItemList()
        // After setting the selection, every group's counters are recounted before the view
        // redraws, so "n of m" matches the new state.
        list.asSequence(list.items).forEach { (it as? SelectableOptimizationItem)?.selectableModel?.selected = selected }
        list.items.forEach { (it as? SelectableOptimizationItem)?.selectableModel?.selected = selected }
        list.items.forEach { (it as? OptimizationExpandableItem)?.let(::countSelected) }
        view?.setSelectAll(selected)
        onItemsSelectionChanged()
        view?.setItems(list.getVisibleItems())
    }

    private fun selectProcess(info: ProcessInfo) {
        val list = getItemList()
        list.items.forEach {
            val item = it as? SelectableOptimizationItem ?: return@forEach
            // Every item that contains the process is selected, and the other items keep their
            // state.
            if (OptimizationItemList.containsProcess(info, item)) item.selectableModel.selected = true
        }
        onItemsSelectionChanged()
        view?.setItems(list.getVisibleItems())
    }

    /**
     * A click during the optimization is ignored; otherwise the item's selection flips.
     */
    fun handleItemClick(item: SelectableOptimizationItem, isOptimizing: Boolean, notify: Boolean, callback: (Any?) -> Unit) {
        // The caller's flag decides, not the presenter's isOptimizing field.
        if (isOptimizing) return
        item.selectableModel.selected = !item.selectableModel.selected
        onItemsSelectionChanged()
        if (notify) view?.setItems(getItemList().getVisibleItems())
        callback(item)
    }

    // endregion

    // region ================= OptimizationPresenter =================

    override fun refreshList() = reload()

    override fun showLoading() = reload()

    /**
     * The action button: starts the optimization of the selected items, or leaves a finished
     * screen.
     */
    override fun showProgress() {
        when (stage) {
            Stage.FINISHED -> view?.finish()
            Stage.NEED_PERMISSIONS -> reload()
            Stage.SELECTION -> {
                // Everything allItemsSequence yields is taken as the selection. An empty result
                // shows the empty-selection toast instead of starting.
                val selected = getItemList().allItemsSequence().toList()
                if (selected.isEmpty()) {
                    view?.showDialog()
                    return
                }
                // A subclass may ask first, and the run starts only if it calls the click action.
                onManualStopRequested {
                    pendingProcesses = selected
                    tryShowAdOptimizationCoroutine(this as BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>)
                }
            }
            else -> Unit
        }
    }

    /**
     * The attention dialog about the advanced mode was confirmed: the mode goes off.
     */
    override fun hideProgress() {
        // Turning the toggle off also runs its callbacks, which set the view's switch to match.
        optimizationToggle.setEnabled(false)
    }

    /**
     * The dialog about the advanced mode was confirmed: turning it on goes on.
     */
    override fun showEmpty() {
        // Goes on with turning the advanced mode on, past the about dialog.
        ShowTurnOnDialogAction(true, this as BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>).invoke()
    }

    fun cancelOptimization() {
        getViewModel()?.cancelOptimization()
    }

    override fun showResults() {
        // Only a finished screen shows its results again.
        if (stage == Stage.FINISHED) {
            view?.showCompleted()
            view?.showRecommendations(createRecommendations())
        }
    }

    override fun showRecommendedAction(cleaned: Boolean, type: RecommendedAction.Type) {
        view?.setRecommendedType(type)
    }

    override fun showHeader(message: String) {
        // An empty message hides the header.
        view?.showItemMessage(message, message.isNotEmpty())
    }

    override fun showProcess(info: ProcessInfo) {
        view?.showProcessInfo(info)
    }

    override fun showMessage(message: String) {
        Tools.showToast(message, false)
    }

    override fun setSelectAll2(selected: Boolean) = setAllSelected(selected)

    override fun setItemSelected(model: ISelectableOptimizationItemModel, selected: Boolean) {
        model.selected = selected
        val groups = getItemList().items.filterIsInstance<OptimizationExpandableItem>()
        // When the model belongs to a group, all of that group's children take the same selection
        // before the counts are redone.
        groups.firstOrNull { it.selectableModel === model }?.let { onItemSelected(it, selected) }
        // A group's "n of m" and selected size follow its items.
        groups.forEach { countSelected(it) }
        // Only screens with groups redraw here, because flat rows already show their own
        // selection.
        if (groups.isNotEmpty()) view?.setItems(getItemList().getVisibleItems())
        onItemsSelectionChanged()
    }

    /** Counts a group's selected items and their size again, as the list builder first did. */
    private fun countSelected(group: OptimizationExpandableItem) {
        // Nested groups are counted first and add their totals, and only OptimizationItem models
        // add size. For example, a group with selected items of 10 and 20 bytes and a subgroup
        // holding one selected 5-byte item ends with 3 selected and 35 bytes.
        var count = 0
        var size = 0L
        group.getChildren().forEach { child ->
            if (child is OptimizationExpandableItem) {
                countSelected(child)
                count += child.model.childrenSelected
                size += child.model.sizeSelected
            } else if (child.selectableModel.selected) {
                count++
                size += (child.selectableModel as? OptimizationItem)?.processInfo?.size ?: 0L
            }
        }
        group.model.childrenSelected = count
        group.model.sizeSelected = size
    }

    /**
     * A group was checked or unchecked: its items follow.
     */
    open fun onItemSelected(item: OptimizationExpandableItem, isSelected: Boolean) {
        // Each child takes the group's choice, and nested groups pass it further down through
        // selectChild.
        item.getChildren().forEach { selectChild(it, isSelected, false) }
    }

    fun selectChild(child: SelectableOptimizationItem, isSelected: Boolean, isShowAnimation: Boolean) {
        child.selectableModel.selected = isSelected
        if (child is OptimizationExpandableItem) onItemSelected(child, isSelected)
    }

    /**
     * Turning the advanced mode on may first explain it; turning it off asks for a confirmation
     * when the settings want one.
     */
    override fun setEnabledState(enable: Boolean) {
        // Without advanced settings, the switch does nothing.
        val settings = optimizationToggle.settings ?: return
        if (enable) {
            val aboutPref = settings.aboutDialogNeededPref
            // The about dialog shows while its canShow preference is true. Accepting goes on to
            // turn the mode on, and declining sets the switch back.
            if (aboutPref != null && aboutPref.canShow.value) {
                view?.showGroup(aboutPref, PrefsDialogResult { accepted ->
                    if (accepted) showEmpty() else view?.showTitle()
                })
            } else {
                showEmpty()
            }
        } else if (settings.attentionDialogNeededPref?.canShow?.value == true) {
            // Turning the mode off asks through the attention dialog when its preference allows;
            // otherwise the mode goes off at once.
            view?.showGroupItem(settings.attentionDialogNeededPref!!, DelegatingAction(0, this))
        } else {
            hideProgress()
        }
    }

    /**
     * which indexes the menu that was shown: the process menu when args is a ProcessInfo,
     * otherwise the toolbar menu. An index outside it is ignored.
     */
    override fun onItemAction(dialog: DialogType, which: Int, args: Any?) {
        val info = args as? ProcessInfo
        if (info != null) {
            getProcessMenu(info, getItemMenu()).getOrNull(which)?.let { onItemMenuItemSelected(info, it) }
        } else {
            getToolbarMenu().getOrNull(which)?.let { onToolbarMenuItemSelected(it) }
        }
    }

    // endregion
}
