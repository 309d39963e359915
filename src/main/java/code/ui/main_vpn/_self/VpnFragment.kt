/*
 * Drives the VPN screen: a server list inside a bottom sheet, a location panel over a map, a main
 * connect button and a toolbar that shows the plan or the time left. Clicks, pull-to-refresh and
 * dialog results are forwarded to MainVpnPresenter, and the presenter calls back view methods such
 * as showServers, showLocationDetails, showPurchasePrompt and showNavigationMessage, which turn
 * enum ordinals into widget state. Bottom sheet state lives in viewState and is reached by
 * SheetScreen.SheetScreenHelper only through the BottomSheetHost getters and setters. inject must
 * run before bindPresenter or any listener touches the lateinit presenter, and dialog callbacks
 * stored in the three action fields run later from onTypeRemoved and onTypeAdded.
 */
package code.ui.main_vpn._self

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Y
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.LocationInfo
import code.data.OptionsMenuItem
import code.data.ServerVPN
import code.data.ServerVPNBlock
import code.databinding.FragmentVpnNewBinding
import code.di.AppComponent
import code.list.adapter._base.BaseItemsAdapter
import code.list.adapter._base.ExpandableItemsAdapter
import code.list.holder.BindingViewHolder
import code.list.item.vpn.VpnExpandable
import code.list.item.vpn.VpnServerItem
import code.list.utils.ListAction
import code.network.base.RestClient
import code.ui._base.BaseListFragment
import code.ui._base.support.BottomSheetHolder
import code.ui._base.support.BottomSheetHost
import code.ui._base.support.SheetScreen
import code.ui.dialogs.OptionsMenuDialog
import code.ui.dialogs.SimpleDialog
import code.ui.widget.EmptyDataView
import code.ui.widget.EmptyState
import code.ui.widget.LockableSwipeRefreshLayout
import code.ui.widget.vpn.LocationViewState
import code.ui.widget.vpn.VpnLocationView
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setGone
import code.utils.extensions.setInvisible
import code.utils.extensions.setVisible
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setTextSizeDimen
import code.utils.interfaces.DialogType
import code.utils.interfaces.HandlerHost
import code.utils.interfaces.TypeListener
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools
import code.view_model.AntivirusStateViewModel
import code.view_model.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements the presenter's view contract together with the sheet host, sheet screen and dialog
 * listener interfaces, so the sheet helper and the dialogs can call back into this fragment.
 */
class VpnFragment :
    BaseListFragment<FragmentVpnNewBinding, BindingViewHolder<Any>, VpnExpandable>(),
    MainVpnView,
    HandlerHost,
    TypedItemsDialogListener,
    BottomSheetHost,
    SheetScreen,
    TypeListener {
    /**
     * The getter is renamed on the JVM because the property's default getter would clash with the
     * explicit getPresenter() override below, which has the same JVM signature.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: MainVpnPresenter
    /**
     * Created on the first getViewModel call and cached there; it stays null until then.
     */
    private var viewModel: AntivirusStateViewModel? = null

    /**
     * Holds the sheet behavior, cutout height and layout listener; the host accessors below read
     * and write it so the sheet helper can keep this state across calls.
     */
    private val viewState: BottomSheetHolder = BottomSheetHolder()

    /**
     * The coroutine running the current fade of btnScrollUp; while it is active, neither showing
     * nor hiding starts a new fade.
     */
    private var scrollUpJob: Job? = null
    /**
     * Sum of dy since the last hide; scrolling up adds negative values, and hideScrollUpBtn puts
     * it back to 0 when it starts a fade.
     */
    private var scrolledDistance: Int = 0
    /**
     * In pixels: once scrolledDistance reaches this value the scroll-up button is faded in.
     */
    private val scrollThreshold: Int = 500

    /**
     * The running progress animation of each connecting bar (see startConnectingBtnAnimation).
     */
    val lookupMap = HashMap<ProgressBar, Job>()

    /**
     * Set by showServerInfo and run when dialog type ordinal 33 is removed.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * successAction and retryAction are both set by show(); the first runs when dialog type
     * ordinal 30 is removed, the second when that type is added.
     */
    private var successAction: (() -> Unit)? = null
    private var retryAction: (() -> Unit)? = null

    /**
     * Builds the presenter with a new RestClient plus the view model factory and network service
     * taken from the application component through get().
     */
    override fun inject(component: AppComponent) {
        val applicationComponent = component.applicationComponent
        this.presenter = MainVpnPresenterImpl(
            RestClient(),
            applicationComponent.viewModelFactory.get(),
            applicationComponent.networkService.get()
        )
    }

    /**
     * The adapter starts with an empty list; the groups arrive later through updateItems, called
     * from showServers.
     */
    override fun getAdapter(): BaseItemsAdapter<BindingViewHolder<Any>, VpnExpandable> {
        return ExpandableItemsAdapter(ArrayList<VpnExpandable>(), this)
    }

    /**
     * Maps the state by ordinal: 0 shows progress with no delay, 1 turns pull-to-refresh off, 2
     * turns it off and then runs defaultHandle, 3 turns it back on, 4 only runs defaultHandle, and
     * any other ordinal does nothing. Reordering the SwipeRefreshState constants changes which
     * branch runs.
     */
    override fun setRefreshState(state: SwipeRefreshState) {
        when (state.ordinal) {
            0 -> {
                delayShowProgress(0L)
            }

            1 -> {
                binding.swipeRefreshLayout.isEnabled = false
            }

            2 -> {
                binding.swipeRefreshLayout.isEnabled = false
                defaultHandle()
            }

            3 -> {
                binding.swipeRefreshLayout.isEnabled = true
            }

            4 -> {
                defaultHandle()
            }

            else -> {}
        }
    }

    /**
     * Server rows go straight to the presenter. Block rows are split by action ordinal, 16 opening
     * the tariffs screen and 17 asking the presenter for its loading state, and any other action
     * is only logged. Items of other types are left to the base class.
     */
    override fun onItemClick(action: ListAction, item: Any?, position: Int) {
        when (item) {
            is ServerVPN -> {
                presenter.onServerClick(item)
            }

            is ServerVPNBlock -> {
                when (action.ordinal) {
                    16 -> {
                        openVpnTariffs()
                    }

                    17 -> {
                        presenter.showLoading()
                    }

                    else -> {
                        Tools.Static.logE(TAG, "Unexpected action: " + action.name)
                    }
                }
            }

            else -> {
                super.onItemClick(action, item, position)
            }
        }
    }

    /**
     * Inflates without attaching to the container, then resolves each required id in turn.
     * missingId is updated before every lookup, so when one yields null, return@bind leaves the
     * block with that id still stored. If every lookup succeeds, the function returns the binding
     * from inside the block. appBar, constraintLayout2, ivMap and tvInterrupt must be present even
     * though they are not passed to the binding, and the root must be a ConstraintLayout or the
     * cast fails.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVpnNewBinding {
        val view = inflater.inflate(R.layout.fragment_vpn_new, container, false)
        var missingId = R.id.appBar
        run bind@{
            Y.j<AppBarLayout>(view, missingId) ?: return@bind
            missingId = R.id.btnScrollUp
            val btnScrollUp = Y.j<FloatingActionButton>(view, missingId) ?: return@bind
            missingId = R.id.buttonContainer
            val buttonContainer = Y.j<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.connectingProgress
            val connectingProgress = Y.j<ProgressBar>(view, missingId) ?: return@bind
            missingId = R.id.constraintLayout2
            Y.j<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.currentLocationView
            val currentLocationView = Y.j<VpnLocationView>(view, missingId) ?: return@bind
            missingId = R.id.darkView
            val darkView = Y.j<View>(view, missingId) ?: return@bind
            missingId = R.id.extendButton
            val extendButton = Y.j<AppCompatButton>(view, missingId) ?: return@bind
            missingId = R.id.flConnectingProgress
            val flConnectingProgress = Y.j<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.iconToolbar
            val iconToolbar = Y.j<AppCompatImageView>(view, missingId) ?: return@bind
            missingId = R.id.ivMap
            Y.j<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.ivTopPartBackground
            val ivTopPartBackground = Y.j<AppCompatImageView>(view, missingId) ?: return@bind
            missingId = R.id.list
            val list = Y.j<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.listNoData
            val listNoData = Y.j<EmptyDataView>(view, missingId) ?: return@bind
            missingId = R.id.listVisibleArea
            val listVisibleArea = Y.j<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.mainActionButton
            val mainActionButton = Y.j<AppCompatButton>(view, missingId) ?: return@bind
            missingId = R.id.rlMain
            val rlMain = Y.j<RelativeLayout>(view, missingId) ?: return@bind
            missingId = R.id.swipeRefreshLayout
            val swipeRefreshLayout = Y.j<LockableSwipeRefreshLayout>(view, missingId) ?: return@bind
            missingId = R.id.toolbar
            val toolbar = Y.j<MaterialToolbar>(view, missingId) ?: return@bind
            missingId = R.id.tvCurrentPlanOrTime
            val tvCurrentPlanOrTime = Y.j<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.tvInterrupt
            Y.j<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.tvTextMap
            val tvTextMap = Y.j<AppCompatTextView>(view, missingId) ?: return@bind
            return FragmentVpnNewBinding(
                view as ConstraintLayout,
                btnScrollUp,
                buttonContainer,
                connectingProgress,
                currentLocationView,
                darkView,
                extendButton,
                flConnectingProgress,
                iconToolbar,
                ivTopPartBackground,
                list,
                listNoData,
                listVisibleArea,
                mainActionButton,
                rlMain,
                swipeRefreshLayout,
                toolbar,
                tvCurrentPlanOrTime,
                tvTextMap
            )
        }
        // Reached only when a lookup inside the block came back null; the resource name of that id
        // goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindPresenter() {
        presenter.attachView(this)
    }

    override fun getPresenter(): MainVpnPresenter {
        return presenter
    }

    override fun onSheetSlide() {
    }

    /**
     * The helper applies the new sheet state first, so the presenter sees the updated sheet when
     * it is told of the change.
     */
    override fun notifySheetState(newState: Int) {
        SheetScreen.SheetScreenHelper.applySheetState(this, newState)
        presenter.onSheetStateChanged()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // With no item animator, the notifyItemChanged calls from showStatusItem redraw rows in
        // place without a change animation.
        binding.list.itemAnimator = null
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Example: three scrolls of 200 px give 600, which reaches the 500 threshold, so
                // the button fades in unless a fade is still running or the button is already
                // fully shown. Any total below 500, including after scrolling back up, leads to
                // hideScrollUpBtn.
                scrolledDistance += dy
                if (scrolledDistance >= scrollThreshold) {
                    if ((scrollUpJob == null || scrollUpJob?.isActive == false) && binding.btnScrollUp.alpha != 1f) {
                        scrollUpJob?.cancel()
                        scrollUpJob = lifecycleScope.launch { showScrollUpBtn() }
                    }
                } else {
                    hideScrollUpBtn()
                }
            }
        })
        // Turns off the overscroll glow, jumps straight to the first row and then fades the button
        // out, and that fade also resets scrolledDistance.
        binding.btnScrollUp.setOnSingleClickListener {
            binding.list.overScrollMode = View.OVER_SCROLL_NEVER
            getRecyclerView2().scrollToPosition(0)
            hideScrollUpBtn()
        }
        setMenuItemVisible(R.id.action_extend_vpn, false)
        binding.extendButton.setGone()
        // The free plan item uses a custom action view, so its click is set on that view; the
        // toolbar listener only handles action_open_menu and returns false for every other item.
        binding.toolbar.menu.findItem(R.id.action_free_plan).actionView?.setOnSingleClickListener(::openVpnTariffs)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_open_menu -> {
                    presenter.openOptionsMenu()
                    true
                }

                else -> false
            }
        }
        binding.extendButton.setOnSingleClickListener { presenter.extendVpn() }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.accent)
        // The fragment itself is the refresh listener, so a pull-to-refresh ends in onRefresh
        // below.
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.mainActionButton.setOnSingleClickListener {
            presenter.onMainActionClick()
        }
        binding.flConnectingProgress.setOnSingleClickListener {
            presenter.onConnectingProgressClick()
        }
        binding.currentLocationView.onActionClickListener = {
            presenter.refreshLocation()
        }
        // Returning true consumes every touch on the cover image, so no touch reaches the views
        // under it.
        binding.ivTopPartBackground.setOnTouchListener { _, _ -> true }
        // Runs last, after the binding and the listeners are in place, so the helper works on
        // views that are fully set up.
        SheetScreen.SheetScreenHelper.setupSheet(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the sheet's global layout listener once the view is gone, through prepareSheet.
        prepareSheet()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        SheetScreen.SheetScreenHelper.onLifecycleEvent(this, source, event)
        // The helper handles the lifecycle event first, and the presenter is then told on every
        // event, not only when the sheet opens.
        presenter.onSheetShown()
    }

    override fun resetSheet() = SheetScreen.SheetScreenHelper.updateSwipeEnabled(this)

    override fun prepareSheet() = SheetScreen.SheetScreenHelper.removeLayoutListener(this)

    /**
     * Closes the server sheet back to its collapsed state.
     */
    fun onCloseClick() {
        viewState.behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * On the first call, the view model is created through the helper for the base activity and
     * stored. If the helper returns null, nothing is cached and the next call tries again.
     */
    override fun getViewModel(): BaseViewModel? {
        return viewModel ?: (SheetScreen.SheetScreenHelper.createViewModel(
            getBaseActivity(),
            AntivirusStateViewModel::class.java
        ) as AntivirusStateViewModel?).also { this.viewModel = it }
    }

    override fun getBehavior(): BottomSheetBehavior<View>? {
        return viewState.behavior
    }

    override fun getCutoutHeightValue(): Int? {
        return viewState.cutoutHeight
    }

    override fun getLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener? {
        return viewState.layoutListener
    }

    override fun setLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        viewState.layoutListener = listener
    }

    override fun setCutoutHeight(height: Int?) {
        viewState.cutoutHeight = height
    }

    override fun setBehavior(behavior: BottomSheetBehavior<View>?) {
        viewState.behavior = behavior
    }

    override fun getSwipeState(): Pair<LockableSwipeRefreshLayout, Boolean>? {
        return null
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getOverlayView(): View {
        return binding.buttonContainer
    }

    override fun getCoverImage(): AppCompatImageView {
        return binding.ivTopPartBackground
    }

    override fun getSheetContainer(): RelativeLayout {
        return binding.rlMain
    }

    /**
     * Each call begins a new transaction on the parent fragment manager, and it takes effect only
     * when the caller commits it.
     */
    override fun getTransaction(): FragmentTransaction {
        return parentFragmentManager.beginTransaction()
    }

    override fun getEmptyView(): EmptyDataView {
        return binding.listNoData
    }

    /**
     * itemId must be an item of the toolbar menu; the visibility change applies to that menu item
     * only.
     */
    fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        binding.toolbar.menu.findItem(itemId).setVisible(visible)
    }

    /**
     * Reads the "KEY" value from the view model's saved state, defaulting to 4. The result is also
     * 4 when there is no view model or the stored value is null.
     */
    override fun getSelectedIndex(): Int {
        return getViewModel()?.savedStateHandle?.getLiveData("KEY", 4)?.value ?: 4
    }

    override fun showOptionsMenu(type: DialogType, items: List<OptionsMenuItem>, menuTitle: String?) {
        OptionsMenuDialog.show(this, type, null, menuTitle, items)
    }

    /**
     * Always reports the result as handled after passing the dialog type and the chosen index to
     * the presenter.
     */
    override fun isHandled(type: DialogType, index: Int, data: Any?): Boolean {
        presenter.onDialogResult(type, index)
        return true
    }

    /**
     * Dispatches on the DialogType ordinal: 30 runs successAction, 32 opens the tariffs screen, 33
     * runs pendingAction, 34 tells the presenter that rewarded ad loading was cancelled. Other
     * types are ignored, and a stored action that is null does nothing.
     */
    override fun onTypeRemoved(type: DialogType) {
        when (type.ordinal) {
            30 -> {
                successAction?.invoke()
            }

            32 -> {
                openVpnTariffs()
            }

            33 -> {
                pendingAction?.invoke()
            }

            34 -> {
                presenter.onCancelLoadingRewardedAd()
            }

            else -> {}
        }
    }

    /**
     * Only DialogType ordinal 30 reacts when added, running retryAction if show() has stored one.
     */
    override fun onTypeAdded(type: DialogType) {
        if (type.ordinal == 30) {
            retryAction?.invoke()
        }
    }

    override fun showItemsDialog(
        dialogType: DialogType,
        items: List<OptionsMenuItem>,
        menuTitle: String,
        argument: Any?
    ) {
        TypedItemsDialogListener.showItemsDialog(this, dialogType, argument, menuTitle, items)
    }

    override fun onItemsConfirmed(
        dialogType: String,
        items: List<Any?>,
        selectedItem: Any?
    ) {
        throw NullPointerException()
    }

    /**
     * Ordinal 0 sets up the toolbar for the free plan: plan icon, pink button text, the free plan
     * and menu items shown, and the extend and time items hidden. Ordinals 1 and 2 show the time
     * left using message. Ordinal 2 colours it pink and shows the extend button, while ordinal 1
     * colours it with the accent colour and makes the time button open the tariffs screen. Other
     * ordinals do nothing.
     */
    override fun showNavigationMessage(type: NavigationMessageType, message: String?) {
        when (type.ordinal) {
            0 -> {
                binding.iconToolbar.setImageResource(R.drawable.ic_current_plan_colored)
                val actionView =
                    binding.toolbar.menu.findItem(R.id.action_free_plan).actionView
                actionView?.findViewById<Button>(R.id.button)?.setTextColor(Res.getColor(R.color.pink))
                binding.extendButton.setGone()
                setMenuItemVisible(R.id.action_extend_vpn, false)
                setMenuItemVisible(R.id.action_time, false)
                setMenuItemVisible(R.id.action_free_plan, true)
                setMenuItemVisible(R.id.action_open_menu, true)
                // Menu visibility has just changed, so a relayout is requested on the next frame
                // to re-measure the toolbar.
                binding.toolbar.post { binding.toolbar.requestLayout() }
                binding.tvCurrentPlanOrTime.post(VpnTask(0, this))
            }

            1, 2 -> {
                // The time-left string is formatted with an empty value, then trimmed and
                // capitalized, so only its label is shown here; the time itself goes on the
                // toolbar button.
                binding.tvCurrentPlanOrTime.text = getString(R.string.time_left_value, "").trim().capitalize()
                val actionView =
                    binding.toolbar.menu.findItem(R.id.action_time).actionView
                val view = actionView?.findViewById<Button>(R.id.button)
                if (view != null) {
                    view.setText(message)
                    view.setAllCaps(false)
                    val colorRes = if (type.ordinal == 2) R.color.pink else R.color.accent
                    view.setTextColor(Res.getColor(colorRes))
                    if (type.ordinal == 1) {
                        view.setOnSingleClickListener(::openVpnTariffs)
                    }
                }

                binding.iconToolbar.setImageResource(R.drawable.ic_time_left_colored)
                if (type.ordinal == 2) {
                    binding.extendButton.setVisible()
                } else {
                    binding.extendButton.setGone()
                }
                setMenuItemVisible(R.id.action_extend_vpn, false)
                setMenuItemVisible(R.id.action_free_plan, false)
                setMenuItemVisible(R.id.action_open_menu, true)
                setMenuItemVisible(R.id.action_time, true)
            }

            else -> {}
        }
    }

    /**
     * Ordinals 0, 1, 5, 6 and 8 hide the location view and put a status label over the map.
     * Ordinals 2, 3, 4 and 7 show the location view in a given state and hide the label. Only 4
     * (real location) and 7 (VPN location) pass locationInfo on, and other ordinals change
     * nothing.
     */
    override fun showLocationDetails(
        locationStatus: LocationStatus,
        locationInfo: LocationInfo?
    ) {
        when (locationStatus.ordinal) {
            0 -> {
                updateCurrentLocation(null)
                updateMapText(Res.getString(R.string.loading))
            }

            1 -> {
                updateCurrentLocation(null)
                updateMapText(Res.getString(R.string.message_error_get_data_check_inet_and_retry))
            }

            2 -> {
                updateCurrentLocation(LocationViewState.LOADING_LOCATION)
                updateMapText(null)
            }

            3 -> {
                updateCurrentLocation(LocationViewState.ERROR_GET_LOCATION)
                updateMapText(null)
            }

            4 -> {
                updateCurrentLocation(LocationViewState.REAL_LOCATION, locationInfo)
                updateMapText(null)
            }

            5 -> {
                updateCurrentLocation(null)
                updateMapText(Res.getString(R.string.connecting))
            }

            6 -> {
                updateCurrentLocation(null)
                updateMapText(Res.getString(R.string.message_error_connecting_check_inet_and_retry))
            }

            7 -> {
                updateCurrentLocation(LocationViewState.VPN_LOCATION, locationInfo)
                updateMapText(null)
            }

            8 -> {
                updateCurrentLocation(null)
                updateMapText(Res.getString(R.string.vpn_waiting_restore_internet_connection))
            }

            else -> {}
        }
    }

    /**
     * Ordinals 0 and 3 pass null text, so the main button becomes invisible, and 3 also shows the
     * connecting progress. Ordinals 1 and 2 show a primary-coloured button with update or turn-on
     * text, and 4 shows a secondary-coloured turn-off button. Ordinals 0, 1, 2 and 4 hide the
     * progress, and other ordinals do nothing.
     */
    override fun showPurchasePrompt(mainButtonAction: MainButtonAction) {
        when (mainButtonAction.ordinal) {
            0 -> {
                updateMainActionButton(null, true)
                setConnectingProgressVisible(false)
            }

            1 -> {
                updateMainActionButton(getString(R.string.action_update), true)
                setConnectingProgressVisible(false)
            }

            2 -> {
                updateMainActionButton(getString(R.string.turn_on_vpn), true)
                setConnectingProgressVisible(false)
            }

            3 -> {
                updateMainActionButton(null, true)
                setConnectingProgressVisible(true)
            }

            4 -> {
                updateMainActionButton(getString(R.string.turn_off_vpn), false)
                setConnectingProgressVisible(false)
            }

            else -> {}
        }
    }

    /**
     * In BottomSheetBehavior, state 4 is STATE_COLLAPSED. Ordinal 0 locks the sheet collapsed but
     * still shows groups, ordinal 1 locks it and clears the list, and ordinal 2 makes the sheet
     * draggable and shows groups. Any other ordinal returns without touching the list.
     */
    override fun showServers(
        mainMode: MainMode,
        groups: List<VpnExpandable>
    ) {
        when (mainMode.ordinal) {
            0 -> {
                val behavior = viewState.behavior
                behavior?.isDraggable = false
                behavior?.setState(4)
            }

            1 -> {
                val behavior = viewState.behavior
                behavior?.isDraggable = false
                behavior?.setState(4)
                updateItems(emptyList())
                return
            }

            2 -> {
                viewState.behavior?.isDraggable = true
            }

            else -> return
        }
        updateItems(groups)
    }

    /**
     * Trusts groupPosition only when it is inside the list and the item there is the same item.
     * Otherwise it searches for the first row whose model equals group.model. Example: a
     * groupPosition of 5 in a 3-item list falls back to that search.
     */
    override fun showStatusItem(group: VpnServerItem, groupPosition: Int?) {
        val adapter = this.adapter ?: return
        val index = groupPosition?.takeIf {
            adapter.items.size > it && adapter.items[it].isSameItem(group)
        } ?: adapter.items.indexOfFirst { (it as? VpnServerItem)?.model == group.model }

        // -1 means no matching row, so nothing is replaced; when a match exists, the row is
        // swapped in place and redrawn on its own.
        if (index != -1 && adapter.items.size != 0) {
            adapter.items[index] = group
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Keeps the reconnect action until the dialog is removed, since onTypeRemoved runs it only for
     * the matching type ordinal.
     */
    override fun showServerInfo(
        serverName: String,
        pendingAction: () -> Unit
    ) {
        this.pendingAction = pendingAction
        SimpleDialog.show(
            this,
            DialogType.VPN_FRAGMENT_NEED_TURN_OFF_VPN,
            Res.getString(R.string.reconnect_to_new_server),
            serverName,
            Res.getString(R.string.connect),
            Res.getString(R.string.cancel)
        )
    }

    override fun openVpnTariffs() {
        navigate(ActionOnlyNavDirections(R.id.action_vpn_fragment_to_vpn_tariffs_fragment))
    }

    /**
     * Shows a short message, jumps the list to its top, collapses the sheet (state 4) and fades
     * the scroll-up button out.
     */
    override fun hideServerInfo() {
        showMessage(Res.getString(R.string.current_server_selected), false)
        getRecyclerView2().scrollToPosition(0)
        viewState.behavior?.setState(4)
        hideScrollUpBtn()
    }

    override fun showServerLoading() {
        showMessage(Res.getString(R.string.current_server), false)
    }

    override fun showServer() {
        showMessage(Res.getString(R.string.text_choose_server_vpn), false)
    }

    /**
     * The earned-reward dialog has only a confirm button; its negative text is null.
     */
    override fun showConnected() {
        val paramString1 = getString(R.string.text_title_earned_reward_dialog)
        val paramString2 = getString(R.string.text_description_earned_reward__dialog)
        val paramString3 = getString(R.string.ok)
        SimpleDialog.show(this, DialogType.VPN_FRAGMENT_SUCCESS_EARNED_REWARD, paramString1, paramString2, paramString3, null)
    }

    /**
     * Progress of the connecting bar.
     */
    override fun setProgress(progress: Int) {
        binding.connectingProgress.progress = progress
    }

    /**
     * Enabling the VPN shows the reward dialog, and disabling it shows the FAQ message through
     * showFaq.
     */
    override fun onVpnEnabled() = showConnected()

    override fun onVpnDisabled() = showFaq()

    /**
     * The server list could not be loaded: the empty view says so.
     */
    override fun showEmptyState() {
        binding.listNoData.setEmptyMessageText(Res.getString(R.string.message_error_get_data_check_inet_and_retry))
        binding.listNoData.setState(EmptyState.EMPTY)
    }

    override fun showNoConnection() {
        showMessage(Res.getString(R.string.text_error_selected_disable_vpn_server), false)
    }

    override fun showNoConnection2() {
        SimpleDialog.show(
            this,
            DialogType.VPN_FRAGMENT_GET_VIP,
            Res.getString(R.string.vip_necessary_dialog_title),
            Res.getString(R.string.vip_necessary_dialog_text),
            Res.getString(R.string.action_see),
            Res.getString(R.string.cancel)
        )
    }

    override fun showFaq() {
        showMessage(Res.getString(R.string.text_cancel_reward_on_extend_vpn_dialog), false)
    }

    /**
     * Shows a dialog with only a cancel button and returns the dialog instance that
     * SimpleDialog.show gives back.
     */
    override fun showRetry(): SimpleDialog? {
        val paramString1 = getString(R.string.text_title_load_rewarded_ad_dialog)
        val paramString2 = getString(R.string.text_description_load_rewarded_ad_dialog)
        val paramString3 = getString(R.string.cancel)
        return SimpleDialog.show(this, DialogType.VPN_FRAGMENT_LOAD_REWARDED_ADS, paramString1, paramString2, paramString3, null, false)
    }

    override fun getScrimView(): View {
        return binding.listVisibleArea
    }

    public override fun getRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun swipeRefresh(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * Returns the same RecyclerView as getRecyclerView.
     */
    fun getRecyclerView2(): RecyclerView {
        return binding.list
    }

    /**
     * A pull-to-refresh reloads both the server list and the current location through the
     * presenter.
     */
    override fun onRefresh() {
        super.onRefresh()
        presenter.refresh(false)
        presenter.loadLocation()
    }

    /**
     * Stores block as successAction and a retryAction that shows the FAQ message, then opens the
     * dialog. Both run later from the dialog type callbacks, not from this method.
     */
    override fun show(block: () -> Unit): SimpleDialog? {
        this.successAction = block
        this.retryAction = { showFaq() }
        val paramString1 = getString(R.string.text_btn_extend_connection)
        val paramString2 = getString(R.string.text_description_show_reward_on_extend_vpn_dialog)
        val paramString3 = getString(R.string.action_see)
        val paramString4 = getString(R.string.cancel)
        return SimpleDialog.show(this, DialogType.VPN_FRAGMENT_REWARDED_ADS, paramString1, paramString2, paramString3, paramString4)
    }

    /**
     * Skips when a fade is still running or the button is already fully transparent. So a running
     * fade-in is never cut short; the hide is simply not started. Otherwise it resets the scroll
     * total and fades the button to 0 alpha over 350 ms.
     */
    fun hideScrollUpBtn() {
        val job = scrollUpJob
        if (!(job?.isActive == true) && binding.btnScrollUp.alpha != 0f) {
            scrollUpJob?.cancel()
            scrolledDistance = 0
            scrollUpJob = lifecycleScope.launch {
                val button: View = binding.btnScrollUp
                // Fades the button out and stays suspended until the animation listener fires
                suspendCancellableCoroutine<Unit> { continuation ->
                    button.animate()
                        .alpha(0f)
                        .setStartDelay(0L)
                        .setDuration(350L)
                        .setListener(androidx.transition.g(button) {
                            // Cancelling the suspended continuation ends the job, so isActive
                            // turns false and the next show or hide can start.
                            if (continuation.isActive) {
                                continuation.cancel()
                            }
                        })
                }
            }
        }
    }

    /**
     * The container's visibility changes at once, and the bar's alpha animation starts afterwards
     * in a coroutine tied to the fragment's lifecycle.
     */
    fun setConnectingProgressVisible(visible: Boolean) {
        binding.flConnectingProgress.visibility = if (visible) View.VISIBLE else View.GONE
        val progressBar = binding.connectingProgress
        if (visible) {
            lifecycleScope.launch {
                progressBar.animate().alpha(1f)
            }
        } else {
            lifecycleScope.launch {
                progressBar.animate().alpha(0f)
            }
        }
    }

    /**
     * A null state hides the location view. Otherwise the state and info are set before the view
     * is made visible, and locationInfo defaults to null for states that have no location.
     */
    fun updateCurrentLocation(
        state: LocationViewState?,
        locationInfo: LocationInfo? = null
    ) {
        if (state == null) {
            binding.currentLocationView.setGone()
        } else {
            binding.currentLocationView.state = state
            binding.currentLocationView.locationInfo = locationInfo
            binding.currentLocationView.setVisible()
        }

    }

    /**
     * Null or blank text makes the button invisible, which keeps its layout space, unlike gone.
     * Otherwise the text is set and the background is the primary or the secondary selector.
     */
    fun updateMainActionButton(buttonText: String?, buttonPrimaryColor: Boolean) {
        if (!buttonText.isNullOrBlank()) {
            binding.mainActionButton.text = buttonText
            binding.mainActionButton.setBackgroundResource(
                if (buttonPrimaryColor) R.drawable.selector_bg_action_btn
                else R.drawable.selector_bg_secondary_action_btn
            )
            binding.mainActionButton.setVisible()
        } else {
            binding.mainActionButton.setInvisible()
        }

    }

    /**
     * A null label hides both the text and the dark overlay. Otherwise labels under 20 characters
     * use text_xxlarge and longer ones text_xlarge: a 12-character label is drawn larger than a
     * 20-character one.
     */
    fun updateMapText(statusLabel: String?) {
        if (statusLabel == null) {
            binding.tvTextMap.setGone()
            binding.darkView.setGone()
        } else {
            binding.darkView.setVisible()
            binding.tvTextMap.text = statusLabel
            binding.tvTextMap.setTextSizeDimen(
                if (statusLabel.length < 20)
                    R.dimen.text_xxlarge
                else
                    R.dimen.text_xlarge
            )
            binding.tvTextMap.setVisible()
        }

    }
}
