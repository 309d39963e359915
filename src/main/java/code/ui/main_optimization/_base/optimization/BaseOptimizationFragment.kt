/*
 * Shows the stages of one optimization screen by making only the given panels visible through
 * showOnly, while setButtons decides which of the action, permission and advanced controls appear.
 * The presenter drives the screen through the OptimizationView calls, and clicks, list actions and
 * dialog results flow back to it. lastStatus remembers the latest process status so the finished
 * view can build its texts. setupLayout creates the adapter, so item updates that arrive before it
 * are dropped.
 */
package code.ui.main_optimization._base.optimization

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ButtonStyle
import code.data.ISelectableOptimizationItemModel
import code.data.OptimizationItem
import code.data.OptimizationProcessStatus
import code.data.OptionsMenuItem
import code.data.ProcessInfo
import code.data.RecommendedAction
import code.data.TrashType
import code.di.PresenterComponent
import code.list.adapter._base.BaseItemsAdapter
import code.list.adapter._base.ExpandableItemsAdapter
import code.list.adapter._base.ListAdapterBase
import code.list.holder.BindingViewHolder
import code.list.item.SelectableItem
import code.list.utils.ListAction
import code.list.view.backgroud.BackgroundItemDecoration
import code.ui._base.BaseFragment
import code.ui.dialogs.SimpleDialog
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.widget.EmptyDataView
import code.ui.widget.EmptyState
import code.ui.widget._base.ActivatableStatusWidget
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.AdvancedOptimizationSwitchView
import code.ui.widget.optimization.OptimizationFinishedView
import code.ui.widget.optimization.statusView.AlmostFinishedStatusView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypeListener
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools
import com.belreren.permissions_manager.managers.LogicProvider
import com.google.android.material.appbar.AppBarLayout

/**
 * Screen of one optimization: the scan, the list of what was found, the optimization in progress
 * and the finished view with the next recommended actions. The presenter decides which of these
 * shows; this class only shows it on the views the subclass names.
 */
abstract class BaseOptimizationFragment<P : OptimizationPresenter<*>, VB : ViewBinding> :
    BaseFragment<VB>(), OptimizationView, TypeListener, ListAdapterBase.ItemClickListener {

    /**
     * A custom JVM name keeps the property's getter from clashing with the getPresenter() override
     * below, which would otherwise compile to the same signature.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: P

    val optimizationPresenter: P
        get() = presenter

    /**
     * Null when the presenter is not a BaseOptimizationPresenter. Every use of it is then skipped,
     * so the advanced switch, cancelling, menus and permission requests do nothing.
     */
    private val basePresenter: BaseOptimizationPresenter<*, *>?
        get() = presenter as? BaseOptimizationPresenter<*, *>

    /**
     * Created in setupLayout. All list calls go through safe casts and do nothing while it is
     * null.
     */
    private var adapter: BaseItemsAdapter<*, *>? = null
    /**
     * Set by setStatus and setStatusText. showCompleted builds its texts from it and falls back to
     * a generic message when it is null.
     */
    private var lastStatus: OptimizationProcessStatus? = null

    // region ================= Screen parts =================

    abstract val descriptionRes: Int

    /**
     * When null, each user falls back differently: the toolbar uses getOptionalResId, the
     * almost-finished view uses descriptionRes, and the finished view uses the generic done text.
     */
    open val titleResId: Int?
        get() = null

    /**
     * Label of the advanced switch, used only when getHiddenCacheTitleRes gives nothing.
     */
    open val autoModeRes: Int?
        get() = null

    open val runningAppsRes: Int?
        get() = null

    abstract fun getActionButton(): Button

    abstract fun getSecondaryActionButton(): AppCompatButton?

    abstract fun getAdvancedCleanView(): AdvancedOptimizationSwitchView?

    abstract fun getAlmostFinishedView(): AlmostFinishedStatusView?

    abstract fun getAppBar(): AppBarLayout?

    abstract fun getFinishedView(): OptimizationFinishedView

    /**
     * Container of the list, and one of the panels that showOnly switches.
     */
    abstract fun getItemsView(): View

    abstract fun getRefreshLayout(): SwipeRefreshLayout?

    abstract fun getListView(): RecyclerView

    abstract fun getEmptyDataView(): EmptyDataView

    abstract fun getNeedPermissionsView(): DummyWithImageView

    abstract fun getScanningView(): ScanningStatusView

    abstract fun getStatusView(): ActivatableStatusWidget<*>

    /**
     * Gives the main text of both the almost-finished view and the finished view, built from the
     * process status.
     */
    abstract fun buildFinishMessage(status: OptimizationProcessStatus): String

    abstract fun createNavigation(): OptimizationNavigation

    abstract fun isOpenedFromNotification(): Boolean

    abstract fun needShowAd(): Boolean

    open fun getEmptySelectionResId(): Int = R.string.text_empty_selection_elements

    open fun getOptionalResId(): Int? = null

    open fun getHiddenCacheTitleRes(): Int? = null

    open fun getClearedAppsText(status: OptimizationProcessStatus): String? = null

    /**
     * The default adapter holds expandable selectable rows and reports their clicks to this
     * fragment's onItemClick.
     */
    @Suppress("UNCHECKED_CAST")
    open fun createAdapter(): BaseItemsAdapter<*, *> =
        ExpandableItemsAdapter<BindingViewHolder<Any>, SelectableItem>(ArrayList(), this)

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun createBackgroundDecoration(): BackgroundItemDecoration? = null

    /**
     * Lets a subclass configure the background decoration before setupLayout adds it to the list.
     */
    open fun setupDecorations(decoration: BackgroundItemDecoration) {}

    // endregion

    // region ================= Lifecycle =================

    open fun injectDependency(presenterComponent: PresenterComponent) {}

    override fun injectDependencies(component: PresenterComponent) {
        injectDependency(component)
    }

    override fun getPresenter(): P = presenter

    /**
     * Wires the list, the buttons and the views' callbacks to the presenter, then shows the title.
     * The item decoration is added before the background one, so the two are applied in that
     * order.
     */
    override fun setupLayout() {
        val list = getListView()
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = createAdapter().also { list.adapter = it }
        createItemDecoration()?.let { list.addItemDecoration(it) }
        createBackgroundDecoration()?.let {
            setupDecorations(it)
            list.addItemDecoration(it)
        }
        getEmptyDataView().setEmptyMessageText(getString(R.string.text_empty_list))
        getScanningView().text = getString(descriptionRes)
        // The main button goes through presenter.showProgress, which acts by stage: it starts a
        // run, reloads, or leaves the screen.
        getActionButton().setOnClickListener { presenter.showProgress() }
        getSecondaryActionButton()?.setOnClickListener { requestMissingPermissions() }
        getRefreshLayout()?.setOnRefreshListener {
            // The pull spinner is cleared at once, because the reload shows its own scanning view
            // instead.
            getRefreshLayout()?.isRefreshing = false
            presenter.refreshList()
        }
        // The switch shows only when the presenter's toggle has advanced settings. Its label
        // prefers the hidden-cache title over autoModeRes, and it gets no label when both are
        // null.
        getAdvancedCleanView()?.let { switch ->
            val hasAdvanced = basePresenter?.optimizationToggle?.settings != null
            switch.visibility = if (hasAdvanced) View.VISIBLE else View.GONE
            switch.label = (getHiddenCacheTitleRes() ?: autoModeRes)?.let { getString(it) }
            switch.onCheckedChangeListener = AdvancedToggleListener(this)
        }
        // Both cancel controls, on the running view and on the almost-finished view, end in the
        // view model's cancelOptimization.
        getStatusView().setOnCancelListener { basePresenter?.cancelOptimization() }
        getAlmostFinishedView()?.setOnCancelListener { basePresenter?.cancelOptimization() }
        getFinishedView().setOnDoneClickListener { finish() }
        getFinishedView().setNextActionClickListener { type -> navigateToRecommended(type) }
        // The options menu is added only when the presenter has toolbar items, and the list is
        // read again when it is clicked.
        if (basePresenter?.getToolbarMenu()?.isNotEmpty() == true) {
            setupOptionsMenu {
                showItemsDialog(DialogType.OPTIONS_MENU, basePresenter?.getToolbarMenu() ?: emptyList(), getString(R.string.menu), null)
            }
        }
        showTitle()
    }

    // endregion

    // region ================= View states =================

    private fun showOnly(vararg views: View?) {
        // Every panel not passed in is hidden, so each call leaves only the given ones visible.
        // The nullable almost-finished view is skipped by the safe call.
        val all = listOf(
            getScanningView(), getItemsView(), getEmptyDataView(), getNeedPermissionsView(),
            getStatusView(), getAlmostFinishedView(), getFinishedView()
        )
        all.forEach { it?.visibility = if (it in views) View.VISIBLE else View.GONE }
    }

    /**
     * The advanced switch needs both the caller's flag and advanced settings on the presenter, so
     * screens without such settings never show it.
     */
    private fun setButtons(action: Boolean, secondary: Boolean, advanced: Boolean) {
        getActionButton().visibility = if (action) View.VISIBLE else View.GONE
        getSecondaryActionButton()?.visibility = if (secondary) View.VISIBLE else View.GONE
        getAdvancedCleanView()?.visibility =
            if (advanced && basePresenter?.optimizationToggle?.settings != null) View.VISIBLE else View.GONE
    }

    /**
     * Turning loading off only hides the scanning view. The caller must show the next panel
     * itself, as reload does with the permission message.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            showOnly(getScanningView())
            setButtons(action = false, secondary = false, advanced = false)
        } else {
            getScanningView().visibility = View.GONE
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItems(models: List<SelectableItem>) {
        // Before the rows are replaced, the info panel at the top of the list gets the description
        // text and takes its hidden state from the stored preference.
        basePresenter?.let { base ->
            base.getItemList().infoPanelItem.model.apply { text = getString(descriptionRes); isHidden = base.screenConfig.infoTitleHiddenPref.value }
        }
        (adapter as? BaseItemsAdapter<BindingViewHolder<Any>, SelectableItem>)?.replaceItems(models)
        showOnly(getItemsView())
        setButtons(action = true, secondary = false, advanced = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItemAt(index: Int, model: SelectableItem) {
        // An index outside the current items is ignored, for example one from before a reload that
        // shrank the list.
        val items = (adapter as? BaseItemsAdapter<BindingViewHolder<Any>, SelectableItem>)?.items ?: return
        if (index in items.indices) {
            items[index] = model
            adapter?.notifyItemChanged(index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun clearItems() {
        (adapter as? BaseItemsAdapter<BindingViewHolder<Any>, SelectableItem>)?.replaceItems(emptyList())
    }

    /**
     * Shows only the empty view, with no buttons, because there is nothing to select.
     */
    override fun showNoItems() {
        getEmptyDataView().setState(EmptyState.EMPTY)
        showOnly(getEmptyDataView())
        setButtons(action = false, secondary = false, advanced = false)
    }

    override fun hideEmpty() {
        getEmptyDataView().setState(EmptyState.ALL_READY)
    }

    override fun hideLoading() {
        getScanningView().visibility = View.GONE
    }

    override fun hideSpinner() {
        getRefreshLayout()?.isRefreshing = false
    }

    /**
     * Used after a cancel or an error: the list and the action button come back before the
     * presenter reloads.
     */
    override fun finishLoading() {
        hideSpinner()
        showOnly(getItemsView())
        setButtons(action = true, secondary = false, advanced = true)
    }

    /**
     * A shown message means the screen cannot scan yet: the button asks for the permissions.
     */
    override fun showItemMessage(message: String?, show: Boolean) {
        if (show) {
            getNeedPermissionsView().text = message
            showOnly(getNeedPermissionsView())
            getSecondaryActionButton()?.text = getString(R.string.grant_permission)
            setButtons(action = false, secondary = true, advanced = false)
        } else {
            getNeedPermissionsView().visibility = View.GONE
            getSecondaryActionButton()?.visibility = View.GONE
        }
    }

    /**
     * The permission dialog asks for the screen's missing permissions under its logic; the screen
     * loads again when it starts with them granted.
     */
    private fun requestMissingPermissions() {
        // Nothing happens once the fragment has no context.
        val context = context ?: return
        val presenter = basePresenter ?: return
        // When every permission is already granted, for example in system settings, the screen
        // scans again at once instead of asking.
        if (presenter.getRequiredPermissions().all { it.type.isGranted(context, it.content) }) {
            presenter.refreshList()
            return
        }
        // The request borrows the screen's scan-permission logic but replaces its permission list
        // with the current required ones.
        presenter.requestPermission(object : LogicProvider by presenter.screenConfig.scanPermissionsLogic {
            override fun createPermissions(bundle: Bundle?) = presenter.getRequiredPermissions().toList()
        }, null)
    }

    /**
     * Every progress update of a run passes through here: the running view is activated and shown
     * alone, and all buttons are hidden.
     */
    override fun setStatus(status: OptimizationProcessStatus) {
        lastStatus = status
        val statusView = getStatusView()
        statusView.setStatus(status)
        statusView.setActivate(true)
        showOnly(statusView)
        setButtons(action = false, secondary = false, advanced = false)
    }

    /**
     * The texts are refreshed on every call, but the almost-finished view is shown only on
     * FINISHING. Screens without that view still record lastStatus.
     */
    override fun setStatusText(status: OptimizationProcessStatus) {
        lastStatus = status
        val almostFinished = getAlmostFinishedView() ?: return
        almostFinished.title = getString(titleResId ?: descriptionRes)
        almostFinished.mainText = buildFinishMessage(status)
        almostFinished.secondaryText = getClearedAppsText(status)
        // In the FINISHING state the running view is deactivated before it is hidden.
        if (status.state == OptimizationProcessStatus.State.FINISHING) {
            getStatusView().setActivate(false)
            showOnly(almostFinished)
        }
    }

    /**
     * Progress is clamped, so 130 shows 100 and -5 shows 0. With show false, the view is hidden
     * only if it is visible.
     */
    override fun setProgress(progress: Int, show: Boolean) {
        getAlmostFinishedView()?.let {
            it.percent = progress.coerceIn(0, 100)
            if (!show && it.visibility == View.VISIBLE) it.visibility = View.GONE
        }
    }

    override fun setProgress(progress: Int) {
        setProgress(progress, true)
    }

    /**
     * With no lastStatus the subtitle is the generic text that cleaning is complete, and the app
     * count is null.
     */
    override fun showCompleted() {
        val status = lastStatus
        val finishedView = getFinishedView()
        finishedView.title = getString(titleResId ?: R.string.done)
        finishedView.subtitle = status?.let { buildFinishMessage(it) } ?: getString(R.string.text_finish_cleaning_is_complete)
        finishedView.appCountText = status?.let { getClearedAppsText(it) }
        finishedView.initContent()
        getStatusView().setActivate(false)
        showOnly(finishedView)
        // The finished view has its own Done button.
        setButtons(action = false, secondary = false, advanced = false)
    }

    /**
     * The recommendations are set and the content is built again. The presenter calls this after
     * showCompleted on finish.
     */
    override fun showRecommendations(list: List<RecommendedAction>) {
        getFinishedView().recommendedActions = list
        getFinishedView().initContent()
    }

    override fun setRecommendedType(type: RecommendedAction.Type) {
        navigateToRecommended(type)
    }

    override fun showDone() {
        showCompleted()
    }

    override fun showError(message: String) {
        Tools.showToast(message, true)
    }

    /**
     * The action button was pressed with nothing selected.
     */
    override fun showDialog() {
        Tools.showToast(getString(getEmptySelectionResId()), false)
    }

    /**
     * The toolbar title falls back to getOptionalResId. The switch is then set back to match the
     * toggle, which also undoes a flip the user made before declining a dialog.
     */
    override fun showTitle() {
        (titleResId ?: getOptionalResId())?.let { getToolbar()?.title = getString(it) }
        basePresenter?.optimizationToggle?.let { getAdvancedCleanView()?.setChecked(it.enabled) }
    }

    override fun showProcessInfo(info: ProcessInfo) {
        Tools.showToast(info.getDisplayName(), false)
    }

    /**
     * Only a shown trash status reaches the running view; when show is false this does nothing.
     */
    override fun showTrashStatus(type: TrashType.Type, status: OptimizationProcessStatus, show: Boolean) {
        if (show) setStatus(status)
    }

    override fun showWorkInfo(lambda: androidx.work.n) {}

    /**
     * Null without a BaseOptimizationPresenter.
     */
    override fun isSelected(): Boolean? = basePresenter?.optimizationToggle?.enabled

    override fun setSelectAll(select: Boolean) {}

    /**
     * Counts what the presenter's allItemsSequence yields, which is also what showProgress treats
     * as the selection; 0 without a BaseOptimizationPresenter.
     */
    override fun getSelectedCount(): Int =
        basePresenter?.getItemList()?.allItemsSequence()?.count() ?: 0

    override fun onRefresh() {
        presenter.refreshList()
    }

    /**
     * navigateUp returns false at the root of the graph, and findNavController throws when no
     * NavController is found. Both cases fall back to a back press.
     */
    override fun finish() {
        try {
            if (!findNavController().navigateUp()) activity?.onBackPressedDispatcher?.onBackPressed()
        } catch (e: Throwable) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The row at position changed (the selection header): it is drawn again, and the list
     * scrolls to it when asked.
     */
    override fun scrollToPosition(position: Int, scrollTo: Boolean) {
        // The row is redrawn first, so it is up to date before the list scrolls to it.
        adapter?.notifyItemChanged(position)
        if (scrollTo) getListView().scrollToPosition(position)
    }

    // endregion

    // region ================= Advanced mode dialogs =================

    /**
     * Asked before the advanced mode goes on; accepted here without a dialog.
     */
    override fun showDetail(toggle: AdvancedSettingsToggleListener?) {
        toggle?.invoke(true)
    }

    /**
     * The about dialog has only an OK button, and its answer returns through onTypeRemoved or
     * onTypeRequested.
     */
    override fun showGroup(pref: AppSettings.DialogPref, type: PrefsDialogResult?) {
        showAboutDialog(
            DialogType.BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION,
            getString(titleResId ?: descriptionRes),
            getString(R.string.text_about_force_stop_dialog_new),
            pref
        )
    }

    /**
     * The attention dialog offers OK and Cancel. OK reaches the presenter's hideProgress through
     * onPositiveButtonClick.
     */
    override fun showGroupItem(pref: AppSettings.DialogPref, path: DelegatingAction?) {
        showDialogWithPref(
            DialogType.BASE_OPTIMIZATION_ATTENTION_ADVANCED_OPTIMIZATION,
            title = getString(R.string.text_title_attention_dialog),
            text = getString(R.string.text_attention_accelerating_force_stop_dialog),
            prefsDialogResult = pref
        )
    }

    // endregion

    // region ================= Dialogs =================

    fun showDialogWithPref(type: DialogType, title: String, text: String, prefsDialogResult: AppSettings.DialogPref) {
        // The dialog reports back to this fragment as its TypeListener.
        SimpleDialog.show(this, type, title, text, getString(R.string.ok), getString(R.string.cancel), prefsDialogResult)
    }

    fun showDialogWithPrefAndButtons(
        type: DialogType,
        title: String,
        text: String,
        positiveText: String,
        negativeText: String,
        prefsDialogResult: AppSettings.DialogPref,
        style: ButtonStyle? = null
    ) {
        SimpleDialog.show(this, type, title, text, positiveText, negativeText, prefsDialogResult, style)
    }

    fun showAboutDialog(type: DialogType, title: String, text: String, pref: AppSettings.DialogPref) {
        SimpleDialog.show(this, type, title, text, getString(R.string.ok), null, pref)
    }

    fun showNotShowAgainDialog(type: DialogType, title: String, text: String, pref: AppSettings.DialogPref) {
        showAboutDialog(type, title, text, pref)
    }

    fun showConfirmDialog(type: DialogType, title: String, text: String, positiveText: String) {
        SimpleDialog.show(this, type, title, text, positiveText, getString(R.string.cancel))
    }

    override fun onTypeAdded(type: DialogType) {}

    /**
     * The dialog's main button.
     */
    override fun onTypeRemoved(type: DialogType) {
        onDialogAction(type)
    }

    /**
     * A dialog closed without its main button: it was declined.
     */
    override fun onTypeRequested(type: DialogType) {
        // A declined dialog runs the negative handling first, then the dismiss hook, then the base
        // class's handling, in that order.
        onNegativeButtonClick(type)
        onTypeDismiss(type)
        super.onTypeRequested(type)
    }

    open fun onDialogAction(type: DialogType) {
        onPositiveButtonClick(type)
    }

    /**
     * OK on the about dialog goes on to turn the advanced mode on, through showEmpty. OK on the
     * attention dialog turns the mode off, through hideProgress.
     */
    open fun onPositiveButtonClick(type: DialogType) {
        when (type) {
            DialogType.BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION -> presenter.showEmpty()
            DialogType.BASE_OPTIMIZATION_ATTENTION_ADVANCED_OPTIMIZATION -> presenter.hideProgress()
            else -> Unit
        }
    }

    /**
     * Declining either advanced dialog sets the switch back to match the toggle through showTitle,
     * which undoes the user's flip.
     */
    open fun onNegativeButtonClick(type: DialogType) {
        when (type) {
            DialogType.BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION,
            DialogType.BASE_OPTIMIZATION_ATTENTION_ADVANCED_OPTIMIZATION -> showTitle()
            else -> Unit
        }
    }

    open fun onTypeDismiss(type: DialogType) {}

    override fun showItemsDialog(type: DialogType, itemsList: List<OptionsMenuItem>, tag: String, data: Any?) {
        TypedItemsDialogListener.Helper.showItemsDialog(this, type, data, tag, itemsList)
    }

    /**
     * Every picked menu item goes to the presenter and is reported as handled. The presenter tells
     * a process menu from the toolbar menu by whether data is a ProcessInfo.
     */
    override fun isHandled(type: DialogType, id: Int, data: Any?): Boolean {
        presenter.onItemAction(type, id, data)
        return true
    }

    override fun onItemsConfirmed(tag: String, selected: List<Any?>, data: Any?) {}

    // endregion

    // region ================= List =================

    override fun onItemClick(listAction: ListAction, obj: Any?, position: Int) {
        onListAction(listAction, obj, position)
    }

    open fun onListAction(action: ListAction, item: Any?, position: Int) {
        when (action) {
            // A row click flips the row's selection through the presenter, which also recounts the
            // groups and redraws the list.
            ListAction.ACTION_ITEM_SELECTION_CHANGE -> (item as? ISelectableOptimizationItemModel)?.let {
                presenter.setItemSelected(it, !it.selected)
            }
            ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS -> (item as? OptimizationItem)?.let { model ->
                val info = model.processInfo
                // Without a BaseOptimizationPresenter, the more-options click is ignored.
                val base = basePresenter ?: return
                // The process info travels as the dialog's data, so the chosen index is resolved
                // against the same process menu that was shown.
                showItemsDialog(DialogType.OPTIONS_MENU, base.getProcessMenu(info, base.getItemMenu()), info.getDisplayName(), info)
            }
            // The info panel's close button acts like the toolbar's hide-info item, which stores
            // the preference.
            ListAction.ACTION_INFO_CLICK_HIDE -> basePresenter?.onToolbarMenuItemSelected(OptionsMenuItem.HIDE_INFO)
            else -> Tools.log(TAG, "onListAction($action, $position)")
        }
    }

    // endregion

    // region ================= Navigation =================

    fun onNavigate(direction: NavDirections) {
        navigate(direction)
    }

    /**
     * The navigation slots name the next screens: memory is the cache, storage the app data,
     * battery the largest files, big files the trash bin, cache the duplicates, apps the
     * screenshots, audio the downloads, video the APK files, junk the unused apps, photo the
     * acceleration and doc the battery-draining apps.
     */
    private fun navigateToRecommended(type: RecommendedAction.Type) {
        val navigation = createNavigation()
        val direction = when (type) {
            RecommendedAction.Type.CLEAR_CACHE -> navigation.memoryNavigation
            RecommendedAction.Type.CLEAR_APP_DATA -> navigation.storageNavigation
            RecommendedAction.Type.CLEAR_LARGEST_FILES -> navigation.batteryNavigation
            RecommendedAction.Type.CLEAR_TRASH_BIN -> navigation.bigFilesNavigation
            RecommendedAction.Type.CLEAR_DUPLICATES -> navigation.cacheNavigation
            RecommendedAction.Type.CLEAR_SCREENSHOTS -> navigation.appsNavigation
            RecommendedAction.Type.CLEAR_DOWNLOADS -> navigation.audioNavigation
            RecommendedAction.Type.CLEAR_APK_FILES -> navigation.videoNavigation
            RecommendedAction.Type.CLEAR_UNUSED_APPS -> navigation.junkNavigation
            RecommendedAction.Type.ACCELERATION -> navigation.photoNavigation
            RecommendedAction.Type.BATTERY_DRAINING_APPS -> navigation.docNavigation
            else -> null
        }
        // A type with no matching slot, or a slot that gives no direction, is logged instead of
        // navigated.
        if (direction != null) navigate(direction) else Tools.log(TAG, "No direction for $type")
    }

    // endregion
}
