/*
 * Drives the home optimization screen: three circular action views (clean, acceleration, battery),
 * a memory usage gauge, a carousel of CarouselItemType entries and a column of feature cards. The
 * presenter is created in setupComponent. It pushes state in through the OptimizationView methods,
 * and the fragment sends clicks, swipe refreshes and carousel selection back to it. Every action
 * view, card and the carousel sit behind a ViewStub that is inflated on first use. Each resulting
 * binding is cached in a nullable field and cleared in onDestroyView, so a recreated view inflates
 * its stubs again. Carousel insertions are queued in pendingActions and run one at a time. Other
 * UI work sent through runAfterCarouselActions waits in deferredActions while that queue is
 * non-empty.
 */
package code.ui.main_optimization._self

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ActionState
import code.data.AppFeature
import code.data.CarouselItemType
import code.databinding.FragmentOptimizationBinding
import code.databinding.ViewCarouselItemBinding
import code.databinding.ViewAccelerationActionBinding
import code.databinding.ViewApksCardBinding
import code.databinding.ViewAppDataCardBinding
import code.databinding.ViewBatteryActionBinding
import code.databinding.ViewCarouselMotionLayoutBinding
import code.databinding.WidgetCircularLoadingViewBinding
import code.databinding.ViewCleanActionBinding
import code.databinding.ViewDownloadsCardBinding
import code.databinding.ViewDuplicatesCardBinding
import code.databinding.ViewLargestFilesCardBinding
import code.databinding.ViewScreenshotsCardBinding
import code.databinding.ViewTrashBinCardBinding
import code.databinding.ViewUnusedAppsCardBinding
import code.di.TaskFactory
import code.list.adapter.CarouselAdapter
import code.list.view.CarouselItemView
import code.ui._base.BaseFragment
import code.ui._base.ViewModelOwner
import code.ui._base.support.BottomSheetHolder
import code.ui._base.support.BottomSheetHost
import code.ui._base.support.SheetScreenView
import code.ui.main_more.settings.disable_ads.DisableAdsFragment
import code.ui.widget.CircleActionView
import code.ui.widget.CustomMotionLayout
import code.ui.widget.LockableSwipeRefreshLayout
import code.ui.widget.home.CardStateAnimation
import code.ui.widget.home.CardStateUpdate
import code.ui.widget.home.HomeCleanCardView
import code.ui.widget.progress.CircularLoadingView
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper as Res
import code.utils.consts.NavigateTarget
import code.utils.extensions.setGone
import code.utils.extensions.setInvisible
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import code.utils.helpers.FeatureVisibilityTracker
import code.utils.observeNonNull
import code.utils.tools.Tools
import code.view_model.BaseViewModel
import code.view_model.OptimizationViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Also serves as the swipe-refresh listener and as the bottom sheet host and screen. The sheet
 * methods store their values in sheetHolder or forward to SheetScreenView.SheetScreenHelper.
 */
class OptimizationFragment :
    BaseFragment<FragmentOptimizationBinding>(),
    OptimizationView,
    SwipeRefreshLayout.OnRefreshListener,
    BottomSheetHost,
    SheetScreenView {

    /**
     * Cached binding of the unused-apps card. It stays null until showUnusedAppsCard inflates its
     * stub, and onDestroyView sets it back to null.
     */
    var unusedAppsBinding: ViewUnusedAppsCardBinding? = null
    var scheduledAction: (() -> Unit)? = null
    var lastInvokeTime: Long = 0L

    /**
     * The class also overrides getPresenter(), and the default JVM getter of this property would
     * have the same signature. Renaming the getter to presenterRef avoids that clash.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: OptimizationPresenter2

    // Run by the carousel listener when a slide ends; set while a queued item is being shown
    var pendingRequestCallback: (() -> Unit)? = null

    /**
     * Filled on the first getViewModel call and reused afterwards.
     */
    var optimizationViewModel: OptimizationViewModel? = null

    /**
     * Set by the carouselMotionLayout getter. A non-null value means the carousel stub has already
     * been inflated for the current view.
     */
    var carouselBinding: ViewCarouselMotionLayoutBinding? = null
    /**
     * These three action bindings are each set by the matching *ActionView getter. Null means that
     * stub has not been inflated yet for the current view.
     */
    var clearActionBinding: ViewCleanActionBinding? = null
    var accelerationActionBinding: ViewAccelerationActionBinding? = null
    var batteryActionBinding: ViewBatteryActionBinding? = null
    /**
     * These card bindings are set by the matching show*Card method on its first call. Null is the
     * signal that the stub must be inflated.
     */
    var appDataBinding: ViewAppDataCardBinding? = null
    var largestFilesBinding: ViewLargestFilesCardBinding? = null
    var trashBinBinding: ViewTrashBinCardBinding? = null
    var duplicatesBinding: ViewDuplicatesCardBinding? = null
    var screenshotsBinding: ViewScreenshotsCardBinding? = null
    var downloadsBinding: ViewDownloadsCardBinding? = null
    var apksBinding: ViewApksCardBinding? = null

    /**
     * Holds the bottom sheet behavior, the global layout listener and the cutout height behind the
     * BottomSheetHost getters and setters.
     */
    val sheetHolder = BottomSheetHolder()
    /**
     * Lazy on the fragment rather than on the view, so the same adapter, item list and selection
     * holder survive onDestroyView. onStart reattaches it to each new carousel.
     */
    val carouselAdapter: CarouselAdapter<CarouselItemType, ViewCarouselItemBinding, CarouselItemView> by lazy {
        CarouselAdapter<CarouselItemType, ViewCarouselItemBinding, CarouselItemView>()
    }

    // Running progress animations, awaited before the final state of an action view is applied
    val progressJobs = LinkedHashMap<View, Job>()
    /**
     * FIFO queue of carousel insertions. Only the head is started by addCarouselItem. An item type
     * already in the queue is rejected, so each type appears at most once.
     */
    val pendingActions = ArrayList<Pair<CarouselItemType, () -> Unit>>()
    /**
     * UI actions held back while pendingActions is non-empty. They are added only by
     * runAfterCarouselActions and emptied in onDestroy.
     */
    val deferredActions = ArrayList<PendingUiAction>()

    /**
     * Lazy because requireContext() throws until the fragment is attached. The tracker gets the
     * eight card features, plus a card getter and a click handler built on this fragment. It is
     * hooked to the scroll view in onFragmentViewCreated and cleared in releaseSheet.
     */
    val featureVisibilityTracker by lazy {
        FeatureVisibilityTracker(
            requireContext(),
            listOf(
                AppFeature.APP_DATA,
                AppFeature.LARGEST_FILES,
                AppFeature.TRASH_BIN,
                AppFeature.DUPLICATE_FILES,
                AppFeature.SCREENSHOTS,
                AppFeature.DOWNLOADS,
                AppFeature.CLEAR_APK_FILES,
                AppFeature.UNUSED_APPS
            ),
            FeatureCardGetter(this),
            FeatureClickHandler(this)
        )
    }

    /**
     * Wraps the new state, progress and duration in a CardStateUpdate. When a lifecycle owner is
     * found for the card, the update runs as a CardStateAnimation coroutine launched for that
     * owner. When none is found, the update is applied at once, so the card still reaches its
     * state without animating.
     */
    private fun updateCardState(view: HomeCleanCardView, state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        val applyState = CardStateUpdate(view, state, progress, duration)
        val owner: LifecycleOwner? = com.google.android.gms.common.wrappers.a.l(view)
        if (owner != null) {
            androidx.datastore.preferences.protobuf.m0.p(owner)
                .launch(block = CardStateAnimation(progress, state, applyState, view, null))
        } else {
            applyState.invoke()
        }
    }

    /**
     * Launches a CancelAndRunAnimationCoroutine for the view that plays a HomeProgressAnimation
     * toward progress, and returns its Job. The default duration is 1000 ms. finishProgress passes
     * a shorter duration and an onEnd callback so the final state is applied when the bar tops
     * out.
     */
    fun animateProgress(
        view: CircleActionView,
        progress: Float,
        maxValue: Float? = null,
        duration: Long = 1000L,
        onEnd: (() -> Unit)? = null
    ): Job {
        val animation = HomeProgressAnimation(progress, view, duration, maxValue, onEnd)
        return androidx.lifecycle.Y.q(this, null, CancelAndRunAnimationCoroutine(view, this, animation), 3)
    }

    /**
     * The second argument is the negation of continued. A return from the ads flow (continued =
     * true) therefore navigates with false there.
     */
    override fun openAccelerationScreen(continued: Boolean) {
        navigate(OptimizationDirections.toAcceleration(5, !continued, false))
    }

    /**
     * Returns the adapter's selectedItem, the same holder that onFragmentViewCreated observes to
     * notify the presenter.
     */
    override fun getSelectedCarouselItem(): androidx.lifecycle.D<CarouselItemType> = carouselAdapter.selectedItem

    /**
     * Shows the state at once, then queues a coroutine that fixes the final view state after any
     * running progress job for this view finishes.
     */
    override fun showAccelerationState(state: ActionState, count: String?) {
        showActionWithCountInternal(accelerationActionView, state, count)
        mandatoryApplyFinishStateAfterHomeActionAnimation(accelerationActionView, state)
    }

    /**
     * Resets the sheet helper and zeroes lastInvokeTime each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        SheetScreenView.SheetScreenHelper.reset(this)
        lastInvokeTime = 0L
    }

    /**
     * Uses the default 1000 ms duration. maxValue is passed through unchanged, and null is
     * allowed.
     */
    override fun setCleanProgress(progress: Float, maxValue: Float?) {
        animateProgress(cleanActionView, progress, maxValue)
    }

    override fun createTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()

    /**
     * Units go below the count. For ALLOWED and PERMISSIONS_REQUIRED, the memory gauge and its
     * value text also switch to the attention color. Other states leave those colors as they are
     * until showMemoryStatus sets them back to normal.
     */
    override fun showCleanState(state: ActionState, count: String?, units: String?) {
        showActionWithCountInternal(cleanActionView, state, count, units, CircleActionView.Position.BOTTOM)
        when (state) {
            ActionState.PERMISSIONS_REQUIRED,
            ActionState.ALLOWED -> {
                updateMemoryStatusViewColor(binding.memoryProgressView, true)
                updateMemoryStatusValueColor(true)
            }
            else -> { /*ignore*/ }
        }
        mandatoryApplyFinishStateAfterHomeActionAnimation(cleanActionView, state)
    }

    override fun getLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener? = sheetHolder.layoutListener

    override fun getMainActionView(): View = binding.mainActionButton

    override fun setCutoutHeight(height: Int?) {
        sheetHolder.cutoutHeight = height
    }

    /**
     * Returns the cached view model or fetches an OptimizationViewModel through SheetScreenHelper
     * for this fragment. The result is stored so later calls skip the lookup. The cast throws if
     * the helper returns another type.
     */
    override fun getViewModel(): BaseViewModel {
        return optimizationViewModel ?: (SheetScreenView.SheetScreenHelper.getViewModel(
            ViewModelOwner.of(this),
            OptimizationViewModel::class.java
        ) as OptimizationViewModel).also { optimizationViewModel = it }
    }

    /**
     * Units go to the right of the count, and iconRes, when given, sets the unit icon.
     */
    override fun showBatteryState(state: ActionState, count: String?, units: String?, iconRes: Int?) {
        showActionWithCountInternal(batteryActionView, state, count, units, CircleActionView.Position.RIGHT, iconRes)
        mandatoryApplyFinishStateAfterHomeActionAnimation(batteryActionView, state)
    }

    override fun onBottomSheetStateChanged(newState: Int) {
        SheetScreenView.SheetScreenHelper.onStateChanged(this, newState)
    }

    /**
     * Binds the layout by hand. The do/while(false) with a labelled break works as an early exit:
     * each lookup first stores its id, so on the first missing view control falls through and the
     * exception names that exact resource. llActionPanel and toolbarContainer are only checked for
     * presence and are not passed to the binding. The root must be a LinearLayout, or the cast
     * throws.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOptimizationBinding {
        val view = inflater.inflate(R.layout.fragment_optimization, container, false)
        var id = R.id.carouselView
        bind@ do {
            val carouselView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@bind
            id = R.id.ivTopPartBackground
            val ivTopPartBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@bind
            id = R.id.llActionPanel
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@bind
            id = R.id.mainActionButton
            val mainActionButton = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: break@bind
            id = R.id.memoryProgressView
            val memoryProgressView = ViewBindings.findChildViewById<CircularLoadingView>(view, id) ?: break@bind
            id = R.id.memoryStatusValueView
            val memoryStatusValueView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: break@bind
            id = R.id.overlay
            val overlay = ViewBindings.findChildViewById<View>(view, id) ?: break@bind
            id = R.id.rlMain
            val rlMain = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: break@bind
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: break@bind
            id = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<LockableSwipeRefreshLayout>(view, id) ?: break@bind
            id = R.id.toolbarContainer
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: break@bind
            id = R.id.viewStubAccelerationAction
            val viewStubAccelerationAction = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubApks
            val viewStubApks = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubAppData
            val viewStubAppData = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubBatteryAction
            val viewStubBatteryAction = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubCarouselMotionLayout
            val viewStubCarouselMotionLayout = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubCleanAction
            val viewStubCleanAction = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubDownloads
            val viewStubDownloads = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubDuplicates
            val viewStubDuplicates = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubLargestFiles
            val viewStubLargestFiles = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubScreenshots
            val viewStubScreenshots = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubTrashBin
            val viewStubTrashBin = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            id = R.id.viewStubUnusedApps
            val viewStubUnusedApps = ViewBindings.findChildViewById<ViewStub>(view, id) ?: break@bind
            return FragmentOptimizationBinding(
                view as LinearLayout,
                carouselView, ivTopPartBackground, mainActionButton, memoryProgressView, memoryStatusValueView,
                overlay, rlMain, scrollView, swipeRefreshLayout, viewStubAccelerationAction,
                viewStubApks, viewStubAppData, viewStubBatteryAction, viewStubCarouselMotionLayout, viewStubCleanAction,
                viewStubDownloads, viewStubDuplicates, viewStubLargestFiles, viewStubScreenshots, viewStubTrashBin,
                viewStubUnusedApps
            )
        } while (false)
        // Reached only through a break, when id still holds the id of the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * With no carousel insertion queued, the action runs at once. Otherwise it is parked in
     * deferredActions behind the pending insertions.
     */
    override fun runAfterCarouselActions(action: PendingUiAction) {
        if (pendingActions.isEmpty()) {
            action.invoke()
        } else {
            deferredActions.add(action)
        }
    }

    /**
     * Rebuilds the item list from scratch. Inserting the reversed values at index 0 keeps their
     * order: for [A, B, C] it adds C, then B before it, then A, giving [A, B, C]. A null selected
     * falls back to the first value in order.
     */
    override fun showCarouselItems(selected: CarouselItemType?) {
        carouselAdapter.items.clear()

        val valuesInOrder = CarouselItemType.getValuesInOrder()
        for (type in valuesInOrder.asReversed()) {
            carouselAdapter.items.add(0, type)
        }

        val item = selected ?: valuesInOrder.first()
        val index = carouselAdapter.items.indexOf(item)

        // Posted so the jump runs on a later pass of the UI thread's message queue rather than
        // inside this call.
        carousel.post { carousel.jumpToIndex(index) }

        val adapter = carouselAdapter
        com.google.android.gms.internal.measurement.W1.r(adapter)
        adapter.selectedItem.i(item)
    }

    /**
     * Puts all three action views into INACTIVE, which maps to WAITING, and empties the carousel
     * items. It then calls showMainButton with its default arguments.
     */
    override fun resetActions() {
        val state = ActionState.INACTIVE
        showCleanState(state, null, null)
        showAccelerationState(state, null)
        showBatteryState(state, null, null, null)
        carouselAdapter.items.clear()
        // A locked refresh layout keeps its enabled flag, so only an unlocked one is disabled
        // here.
        if (!binding.swipeRefreshLayout.locked) {
            binding.swipeRefreshLayout.isEnabled = false
        }
        showMainButton()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.accent)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The main button is throttled twice: by setOnSingleClickListener and by the
        // ThrottledClickAction wrapped around MainActionClickAction.
        binding.mainActionButton.setOnSingleClickListener(ThrottledClickAction(this, MainActionClickAction(this)))

        featureVisibilityTracker.observeScroll(binding.scrollView)

        // Tied to viewLifecycleOwner, so the observer is dropped with the view. onStart reattaches
        // the adapter to the next carousel, and each new view observes again.
        carouselAdapter.selectedItem.observeNonNull(viewLifecycleOwner) { presenter.onCarouselItemChanged(it) }

        // Handles the continuation name returned from DisableAdsFragment. Branches are chosen by
        // the ordinal of ClearMoreTarget, so they follow that enum's declaration order, and
        // reordering it would reroute these returns. The first three open their screen as a
        // continuation, and the rest navigate directly with false flags.
        DisableAdsFragment.ContinuationLogicTag.continuationLogicKey.observeResult(this) { continuationLogicName: String ->
            try {
                when (ClearMoreTarget.fromName(continuationLogicName).ordinal) {
                    0 -> openAccelerationScreen(true)
                    1 -> openBatteryScreen(true)
                    2 -> openCleanScreen(true)
                    3 -> navigate(OptimizationDirections.toAppData(5, false, false))
                    4 -> navigate(OptimizationDirections.toLargestFiles(5, false, false))
                    5 -> navigate(OptimizationDirections.toTrashBin(5, false, false))
                    6 -> navigate(OptimizationDirections.toDuplicates(5, false, false))
                    7 -> navigate(OptimizationDirections.toScreenshots(5, false, false))
                    8 -> navigate(OptimizationDirections.toDownloads(5, false, false))
                    9 -> navigate(OptimizationDirections.toApks(false, null, false, 13))
                    10 -> navigate(OptimizationDirections.toUnusedApps(5, false, false))
                    else -> { /*ignore*/ }
                }
            } catch (th: Throwable) {
                // Any Throwable from name lookup or navigation is logged together with the
                // continuation name, so a bad result cannot crash the screen.
                Tools.logCrash(TAG, "Crash while process DisableAds return result ($TAG, $continuationLogicName)", th)
            }
        }

        // Runs after the listeners and observers above are in place.
        SheetScreenView.SheetScreenHelper.setup(this)
    }

    override fun getBehavior(): BottomSheetBehavior<View>? = sheetHolder.behavior

    /**
     * All card methods follow the same pattern. A cached binding means the card exists, and only
     * its state is updated. Otherwise the stub is inflated, the state is applied, the scan and
     * show-more handlers and the image are set, and the binding is cached.
     */
    override fun showApksCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        apksBinding?.let {
            updateCardState(it.root, state, progress, duration)
        } ?: run {
            // ViewStub.inflate works only once per stub because the stub removes itself from its
            // parent. The cached binding check keeps this from running twice for the same view.
            val view = binding.viewStubApks.inflate()
            val card = view as HomeCleanCardView
            val newBinding = ViewApksCardBinding(card)
            updateCardState(card, state, progress, duration)
            // Starting a scan from the card goes to the presenter, which reports progress back
            // through showApksCard.
            card.setOnStartScanPressed { presenter.scanApks() }
            setupShowMoreButton(card, ClearMoreTarget.APKS, NavigateTarget.CLEAR_APK_FILES)
            card.setImage(R.drawable.img_clear_apks)
            apksBinding = newBinding
        }
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * Follows the card pattern of showApksCard, but its scan starts presenter.scanScreenshots.
     */
    override fun showScreenshotsCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        screenshotsBinding?.let {
            updateCardState(it.root as HomeCleanCardView, state, progress, duration)
        } ?: run {
            val view = binding.viewStubScreenshots.inflate()
            val card = view as HomeCleanCardView
            val newBinding = ViewScreenshotsCardBinding(card, 1)
            updateCardState(card, state, progress, duration)
            card.setOnStartScanPressed { presenter.scanScreenshots() }
            setupShowMoreButton(card, ClearMoreTarget.SCREENSHOTS, NavigateTarget.CLEAR_SCREENSHOTS)
            card.setImage(R.drawable.img_clear_screens)
            screenshotsBinding = newBinding
        }
    }

    override fun getCutoutHeight(): Int? = sheetHolder.cutoutHeight

    override fun getPresenter(): OptimizationPresenter2 = presenter

    /**
     * Must run before attachPresenter or any other presenter use. presenter is lateinit, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun setupComponent(component: TaskFactory) {
        presenter = OptimizationPresenter(component.appComponent.optimizationRepositoryProvider.get())
    }

    override fun getTopBackgroundView(): AppCompatImageView = binding.ivTopPartBackground

    /**
     * Inflates the acceleration stub on first read and keeps the binding. The root and actionView
     * are the same view. A click is logged and reported to the presenter as ACCELERATE, going
     * through ThrottledClickAction inside ActionClickListener.
     */
    val accelerationActionView: CircleActionView
        get() {
            var actionView = accelerationActionBinding?.actionView
            if (actionView == null) {
                // The explicit check turns a null from inflate into an NPE named rootView, instead
                // of failing later at the cast.
                val view = binding.viewStubAccelerationAction.inflate() ?: throw NullPointerException("rootView")
                actionView = view as CircleActionView
                val newBinding = ViewAccelerationActionBinding(actionView, actionView)
                val onClick = {
                    Tools.logClick(TAG, "Click on home action ACCELERATE button")
                    presenter.onHomeActionClick(CarouselItemType.ACCELERATE)
                }
                actionView.setOnActionClickListener(ActionClickListener(actionView, ThrottledClickAction(this, onClick)))
                accelerationActionBinding = newBinding
            }
            return actionView
        }

    override fun openBatteryScreen(continued: Boolean) {
        navigate(OptimizationDirections.toBattery(5, !continued, false))
    }

    /**
     * This screen exposes no recycler view to the sheet helper.
     */
    override fun getRecyclerView(): RecyclerView? = null

    /**
     * Same lazy inflation as accelerationActionView, but clicks report CarouselItemType.BATTERY.
     */
    val batteryActionView: CircleActionView
        get() {
            var actionView = batteryActionBinding?.actionView
            if (actionView == null) {
                val view = binding.viewStubBatteryAction.inflate() ?: throw NullPointerException("rootView")
                actionView = view as CircleActionView
                val newBinding = ViewBatteryActionBinding(actionView, actionView)
                val onClick = {
                    Tools.logClick(TAG, "Click on home action BATTERY button")
                    presenter.onHomeActionClick(CarouselItemType.BATTERY)
                }
                actionView.setOnActionClickListener(ActionClickListener(actionView, ThrottledClickAction(this, onClick)))
                batteryActionBinding = newBinding
            }
            return actionView
        }

    override fun setLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        sheetHolder.layoutListener = listener
    }

    /**
     * Inflates the carousel stub on first read and verifies that the carousel, two guidelines and
     * five item views exist. Only the carousel is kept in the binding. The transition listener is
     * registered once per inflation, so a recreated view gets exactly one listener.
     */
    val carouselMotionLayout: CustomMotionLayout
        get() {
            var motionLayout = carouselBinding?.root
            if (motionLayout == null) {
                val view = binding.viewStubCarouselMotionLayout.inflate()
                var id = R.id.carousel
                bind@ do {
                    val carousel = ViewBindings.findChildViewById<Carousel>(view, id) ?: break@bind
                    id = R.id.guideline
                    ViewBindings.findChildViewById<Guideline>(view, id) ?: break@bind
                    id = R.id.guideline2
                    ViewBindings.findChildViewById<Guideline>(view, id) ?: break@bind
                    id = R.id.item0
                    ViewBindings.findChildViewById<CarouselItemView>(view, id) ?: break@bind
                    id = com.yandex.mobile.ads.R.id.item1
                    ViewBindings.findChildViewById<CarouselItemView>(view, id) ?: break@bind
                    id = com.yandex.mobile.ads.R.id.item2
                    ViewBindings.findChildViewById<CarouselItemView>(view, id) ?: break@bind
                    id = com.yandex.mobile.ads.R.id.item3
                    ViewBindings.findChildViewById<CarouselItemView>(view, id) ?: break@bind
                    id = com.yandex.mobile.ads.R.id.item4
                    ViewBindings.findChildViewById<CarouselItemView>(view, id) ?: break@bind
                    motionLayout = view as CustomMotionLayout
                    carouselBinding = ViewCarouselMotionLayoutBinding(motionLayout, carousel)
                    // The listener gets its own fresh IntRef, a mutable int it can update across
                    // transition callbacks.
                    val listener = CarouselTransitionListener(this, kotlin.jvm.internal.Ref.IntRef())
                    motionLayout.addTransitionListener(listener)
                    return motionLayout
                } while (false)
                // Reached only when one of the lookups above failed. id names the missing view.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return motionLayout
        }

    override fun getRootView(): View = binding.root

    /**
     * A swipe-to-refresh only notifies the presenter. resetState later stops the spinner and
     * disables the gesture.
     */
    override fun onRefresh() {
        presenter.onRefreshRequested()
    }

    /**
     * Follows the card pattern of showApksCard, but its scan starts presenter.scanDuplicates.
     */
    override fun showDuplicatesCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        duplicatesBinding?.let {
            updateCardState(it.root as HomeCleanCardView, state, progress, duration)
        } ?: run {
            val view = binding.viewStubDuplicates.inflate()
            val card = view as HomeCleanCardView
            val newBinding = ViewDuplicatesCardBinding(card, 1)
            updateCardState(card, state, progress, duration)
            card.setOnStartScanPressed { presenter.scanDuplicates() }
            setupShowMoreButton(card, ClearMoreTarget.DUPLICATES, NavigateTarget.CLEAR_DUPLICATE_FILES)
            card.setImage(R.drawable.img_clear_duplicate)
            duplicatesBinding = newBinding
        }
    }

    /**
     * Uses the cached binding when present. Otherwise, reading carouselMotionLayout inflates the
     * stub first, and the carousel is then found inside it.
     */
    val carousel: Carousel
        get() {
            var result = carouselBinding?.carousel
            if (result == null) {
                val view = carouselMotionLayout.findViewById<View>(R.id.carousel)
                result = view as Carousel
            }
            return result
        }

    /**
     * Null text hides the button and leaves its old text in place. Non-null text sets it, picks
     * the primary or secondary background from isPrimary and shows the button.
     */
    override fun showMainButton(text: String?, isPrimary: Boolean) {
        if (text != null) {
            binding.mainActionButton.text = text
            binding.mainActionButton.setBackgroundResource(
                if (isPrimary) R.drawable.selector_bg_action_btn else R.drawable.selector_bg_secondary_action_btn
            )
            binding.mainActionButton.setVisible()
        } else {
            binding.mainActionButton.setInvisible()
        }
    }

    /**
     * Same lazy inflation as accelerationActionView, but clicks report CarouselItemType.CLEAR.
     */
    val cleanActionView: CircleActionView
        get() {
            var actionView = clearActionBinding?.actionView
            if (actionView == null) {
                val view = binding.viewStubCleanAction.inflate() ?: throw NullPointerException("rootView")
                actionView = view as CircleActionView
                val newBinding = ViewCleanActionBinding(actionView, actionView)
                val onClick = {
                    Tools.logClick(TAG, "Click on home action CLEAR button")
                    presenter.onHomeActionClick(CarouselItemType.CLEAR)
                }
                actionView.setOnActionClickListener(ActionClickListener(actionView, ThrottledClickAction(this, onClick)))
                clearActionBinding = newBinding
            }
            return actionView
        }

    /**
     * Returns false when the type is already in the carousel or already queued. Otherwise it
     * queues a CarouselPendingAction and returns true. Only a queue that was empty starts its head
     * here. Example: adding BATTERY to an empty queue runs it at once, adding CLEAR while BATTERY
     * is pending just waits, and adding BATTERY again returns false.
     */
    override fun addCarouselItem(itemType: CarouselItemType, onShown: () -> Unit): Boolean {
        if (!carouselAdapter.items.contains(itemType)) {
            if (pendingActions.any { it.first == itemType }) return false

            pendingActions.add(Pair(itemType, CarouselPendingAction(this, itemType, onShown)))

            if (pendingActions.size == 1) {
                pendingActions.first().second.invoke()
            }
            return true
        }
        return false
    }

    /**
     * Launched from the fragment as a coroutine. After awaiting the job, ALLOWED and
     * PERMISSIONS_REQUIRED end in ATTENTION and NOT_ALLOWED ends in OK. INACTIVE and PENDING are
     * left as showActionWithCountInternal set them.
     */
    fun mandatoryApplyFinishStateAfterHomeActionAnimation(view: CircleActionView, state: ActionState) {
        androidx.lifecycle.Y.q(this, null, {
            progressJobs[view]?.join()
            when (state) {
                ActionState.PERMISSIONS_REQUIRED,
                ActionState.ALLOWED -> view.state = CircleActionView.State.ATTENTION
                ActionState.NOT_ALLOWED -> view.state = CircleActionView.State.OK
                else -> { /*ignore*/ }
            }
        }, 3)
    }

    /**
     * Animates over 600 ms only when the carousel is not already at that index. Any exception
     * thrown here, including one from inflating the carousel, is logged instead of thrown.
     */
    override fun scrollCarouselTo(type: CarouselItemType) {
        runCatching {
            val index = carouselAdapter.items.indexOf(type)
            binding.apply {
                if (carousel.currentIndex != index) {
                    carousel.transitionToIndex(carouselAdapter.items.indexOf(type), 600)
                }
            }
        }.onFailure {
            Tools.logE(TAG, "ERROR!!! scrollCarouselTo()")
        }
    }

    /**
     * The flag is true when the presenter reports the carousel as hidden.
     */
    override fun getSwipeState(): Pair<LockableSwipeRefreshLayout, Boolean> =
        Pair(binding.swipeRefreshLayout, !presenter.isCarouselVisible())

    /**
     * getOrNull yields null when currentIndex is outside the items, for example after resetActions
     * has emptied the list.
     */
    override fun getCurrentCarouselItem(): CarouselItemType? {
        val adapter = carouselAdapter
        return adapter.items.getOrNull(carousel.currentIndex)
    }

    /**
     * Maps ActionState to a view state. Count, units and icon are applied only when the view state
     * is ATTENTION. Dispatch below uses the ordinal of viewState, so the CircleActionView.State
     * declaration order decides which states apply at once and which first finish the running
     * progress.
     */
    fun showActionWithCountInternal(
        view: CircleActionView,
        state: ActionState,
        count: String?,
        units: String? = null,
        position: CircleActionView.Position? = null,
        iconRes: Int? = null
    ) {
        val viewState = when (state) {
            ActionState.PERMISSIONS_REQUIRED,
            ActionState.ALLOWED -> CircleActionView.State.ATTENTION
            ActionState.INACTIVE -> CircleActionView.State.WAITING
            ActionState.PENDING -> CircleActionView.State.IN_PROGRESS
            ActionState.NOT_ALLOWED -> CircleActionView.State.OK
        }

        // Units are placed only when they are non-null and the position is BOTTOM or RIGHT. A null
        // position leaves them unset.
        val applyUnits = {
            view.setCount(count)
            if (units != null) {
                when (position) {
                    CircleActionView.Position.BOTTOM -> view.setUnitsBottom(units)
                    CircleActionView.Position.RIGHT -> view.setUnitsRight(units)
                    else -> { /*ignore*/ }
                }
            }
            iconRes?.let { view.setUnitIconRes(it) }
        }

        // Count and state are always set, but units and icon only in ATTENTION.
        val applyState = {
            view.setCount(count)
            view.state = viewState
            if (CircleActionView.State.ATTENTION == viewState) {
                applyUnits()
            }
        }

        // Lets a running progress animation reach 100% before the new state is shown
        val finishProgress: () -> Any = finish@{
            // Only a view still IN_PROGRESS below 100 is animated. Otherwise the state is applied
            // at once.
            if (view.state == CircleActionView.State.IN_PROGRESS) {
                val progress = view.progress
                if (100F > progress) {
                    // The remaining distance is scaled to 1000 ms per 100 points. From 40, for
                    // example, the duration is (100 - 40) * 1000 / 100 = 600 ms. applyState runs
                    // in onEnd, and the Job is returned, which is why the lambda returns Any.
                    return@finish animateProgress(
                        view,
                        100F,
                        duration = ((100F - progress) * 1000L / 100F).toLong(),
                        onEnd = { applyState() }
                    )
                }
            }
            applyState()
        }

        when (viewState.ordinal) {
            0, 1 -> applyState()
            2, 3 -> finishProgress()
        }
    }

    override fun resetSheet() {
        SheetScreenView.SheetScreenHelper.reset(this)
    }

    override fun getOverlayView(): View? = null

    /**
     * Formats usedBytes, splits the result into value and unit, and shows them with the unit at
     * 60% size. A null usedBytes clears the text and zeroes the gauge. Both paths end with the
     * normal, non-attention gauge color.
     */
    override fun showMemoryStatus(usedBytes: Long?, percent: Byte) {
        var unitSuffix = ""
        if (usedBytes != null) {
            // A null unit leaves unitSuffix empty, so only the value is shown.
            val (value, unit) = Res.splitValueAndUnit(Res.formatFileSize(AppProvider.app, usedBytes))
            if (unit != null) {
                unitSuffix = " $unit"
            }
            val string = SpannableString(value + unitSuffix)
            // BufferType.SPANNABLE makes getText return a Spannable, which the cast below depends
            // on.
            binding.memoryStatusValueView.setText(string, TextView.BufferType.SPANNABLE)
            updateMemoryStatusValueColor(false)
            val spannable = binding.memoryStatusValueView.text as Spannable
            // The span covers the trailing unit characters. If the text were "1.5 GB", start = 6 -
            // 2 = 4, shrinking "GB". With no unit, start equals the length and the span is empty.
            val start = string.length - (unit?.length ?: 0)
            spannable.setSpan(RelativeSizeSpan(0.6F), start, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val progressView = binding.memoryProgressView
            val animation = PercentAnimation(this, percent.toFloat(), progressView)
            // Animates the gauge toward percent as a float, using the same cancel-and-run wrapper
            // that animateProgress uses.
            androidx.lifecycle.Y.q(this, null, CancelAndRunAnimationCoroutine(progressView, this, animation), 3)
        } else {
            binding.memoryStatusValueView.text = ""
            binding.memoryProgressView.value = 0F
        }
        updateMemoryStatusViewColor(binding.memoryProgressView, false)
    }

    /**
     * Chooses the attention or normal color resource and applies it to the memory value text.
     */
    fun updateMemoryStatusValueColor(attention: Boolean) {
        val color = Res.getColor(
            if (attention) R.color.home_status_progress_attention else R.color.home_status_progress
        )
        binding.memoryStatusValueView.setTextColor(color)
    }

    override fun setBehavior(behavior: BottomSheetBehavior<View>?) {
        sheetHolder.behavior = behavior
    }

    /**
     * Follows the card pattern of showApksCard, but its scan starts presenter.scanTrashBin.
     */
    override fun showTrashBinCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        trashBinBinding?.let {
            updateCardState(it.root as HomeCleanCardView, state, progress, duration)
        } ?: run {
            val view = binding.viewStubTrashBin.inflate()
            val card = view as HomeCleanCardView
            val newBinding = ViewTrashBinCardBinding(card, 1)
            updateCardState(card, state, progress, duration)
            card.setOnStartScanPressed { presenter.scanTrashBin() }
            setupShowMoreButton(card, ClearMoreTarget.TRASH_BIN, NavigateTarget.CLEAR_TRASH_BIN)
            card.setImage(R.drawable.img_trash_bin)
            trashBinBinding = newBinding
        }
    }

    /**
     * A show-more click is logged under the card's TAG. The presenter then gets the target name
     * and a ClearMoreNavigator for the target, this fragment, the card and navigateTarget. The
     * trailing Unit fixes the lambda's return type.
     */
    fun setupShowMoreButton(view: HomeCleanCardView, target: ClearMoreTarget, navigateTarget: NavigateTarget) {
        val onShow = {
            Tools.logClick(view.TAG, "Click on clear more show button <${target.name}>")
            presenter.onClearMoreShowClicked(target.name, ClearMoreNavigator(target, this, view, navigateTarget))
            Unit
        }
        view.setOnShowPressed(ThrottledClickAction(this, onShow))
    }

    /**
     * Both ends of the circle gradient get the same color, so the gauge is drawn in one color.
     * invalidate forces the redraw.
     */
    fun updateMemoryStatusViewColor(view: CircularLoadingView, attention: Boolean) {
        val colorRes = if (attention) R.color.home_status_progress_attention else R.color.home_status_progress
        val color = resources.getColor(colorRes, null)
        // Assumes the view's layout is a WidgetCircularLoadingViewBinding. Any other type throws
        // ClassCastException.
        val indicator = (view.layout as WidgetCircularLoadingViewBinding).circleLoad
        indicator.setPointStartColor(color)
        indicator.setPointEndColor(color)
        indicator.invalidate()
    }

    override fun onSheetClosed() {}

    override fun openCleanScreen(continued: Boolean) {
        navigate(OptimizationDirections.toClean(5, !continued, false))
    }

    /**
     * Drops queued lambdas that capture this fragment before it is destroyed.
     */
    override fun onDestroy() {
        pendingActions.clear()
        deferredActions.clear()
        super.onDestroy()
    }

    /**
     * Follows the card pattern of showApksCard, but its scan starts presenter.scanDownloads.
     */
    override fun showDownloadsCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        downloadsBinding?.let {
            updateCardState(it.root, state, progress, duration)
        } ?: run {
            val view = binding.viewStubDownloads.inflate()
            val card = view as HomeCleanCardView
            val newBinding = ViewDownloadsCardBinding(card)
            updateCardState(card, state, progress, duration)
            card.setOnStartScanPressed { presenter.scanDownloads() }
            setupShowMoreButton(card, ClearMoreTarget.DOWNLOADS, NavigateTarget.CLEAR_DOWNLOADS)
            card.setImage(R.drawable.img_clear_downloads)
            downloadsBinding = newBinding
        }
    }

    /**
     * After this, the next view inflates every stub again. The adapter, presenter, queues and
     * tracker live on the fragment and are not reset here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        carouselBinding = null
        clearActionBinding = null
        accelerationActionBinding = null
        batteryActionBinding = null
        appDataBinding = null
        largestFilesBinding = null
        trashBinBinding = null
        duplicatesBinding = null
        screenshotsBinding = null
        downloadsBinding = null
        apksBinding = null
        unusedAppsBinding = null
    }

    /**
     * Uses the default 1000 ms duration for the battery view.
     */
    override fun setBatteryProgress(progress: Float, maxValue: Float?) {
        animateProgress(batteryActionView, progress, maxValue)
    }

    /**
     * Stops the refresh spinner, hides the overlay and disables swipe refresh, even if the layout
     * is locked.
     */
    override fun resetState() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.overlay.setGone()
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Uses the default 1000 ms duration for the acceleration view.
     */
    override fun setAccelerationProgress(progress: Float, maxValue: Float?) {
        animateProgress(accelerationActionView, progress, maxValue)
    }

    override fun onLifecycleEvent(owner: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        SheetScreenView.SheetScreenHelper.onLifecycleEvent(this, owner, event)
    }

    /**
     * Also removes the features that featureVisibilityTracker currently counts as visible.
     */
    override fun releaseSheet() {
        SheetScreenView.SheetScreenHelper.release(this)
        featureVisibilityTracker.removeVisibleFeatures()
    }

    /**
     * Follows the card pattern of showApksCard, but its scan starts presenter.scanUnusedApps.
     */
    override fun showUnusedAppsCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        unusedAppsBinding?.let {
            updateCardState(it.root as HomeCleanCardView, state, progress, duration)
        } ?: run {
            val view = binding.viewStubUnusedApps.inflate()
            val card = view as HomeCleanCardView
            val newBinding = ViewUnusedAppsCardBinding(card, 1)
            updateCardState(card, state, progress, duration)
            card.setOnStartScanPressed { presenter.scanUnusedApps() }
            setupShowMoreButton(card, ClearMoreTarget.UNUSED_APPS, NavigateTarget.CLEAR_UNUSED_APPS)
            card.setImage(R.drawable.img_clear_unused_apps)
            unusedAppsBinding = newBinding
        }
    }

    override fun getSheetContainer(): RelativeLayout = binding.rlMain

    /**
     * Unlike the other card methods, this one turns a null from inflate into an NPE named
     * rootView.
     */
    override fun showAppDataCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        appDataBinding?.let {
            updateCardState(it.root, state, progress, duration)
        } ?: run {
            val view = binding.viewStubAppData.inflate() ?: throw NullPointerException("rootView")
            val card = view as HomeCleanCardView
            val newBinding = ViewAppDataCardBinding(card)
            updateCardState(card, state, progress, duration)
            card.setOnStartScanPressed { presenter.scanAppData() }
            setupShowMoreButton(card, ClearMoreTarget.APP_DATA, NavigateTarget.CLEAR_APP_DATA)
            card.setImage(R.drawable.img_clear_app_data)
            appDataBinding = newBinding
        }
    }

    /**
     * Follows the card pattern of showApksCard, but its scan starts presenter.scanLargestFiles and
     * its show-more target is LARGE_FILE.
     */
    override fun showLargestFilesCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long) {
        largestFilesBinding?.let {
            updateCardState(it.root, state, progress, duration)
        } ?: run {
            val view = binding.viewStubLargestFiles.inflate()
            val card = view as HomeCleanCardView
            val newBinding = ViewLargestFilesCardBinding(card)
            updateCardState(card, state, progress, duration)
            card.setOnStartScanPressed { presenter.scanLargestFiles() }
            setupShowMoreButton(card, ClearMoreTarget.LARGE_FILE, NavigateTarget.CLEAR_LARGEST_FILES)
            card.setImage(R.drawable.img_clear_big_files)
            largestFilesBinding = newBinding
        }
    }

    /**
     * The motion layout and adapter are set up before onViewReady, so the selection observer and
     * onViewReady see a carousel with its adapter attached.
     */
    override fun onStart() {
        super.onStart()
        // The first start after a view is created inflates the carousel here. Swipe refresh is
        // passed in as the parent scrolling view.
        carouselMotionLayout.setParentScrollingView(binding.swipeRefreshLayout)
        // Runs on every start, so a carousel from a recreated view gets the same adapter back.
        carousel.setAdapter(carouselAdapter)
        presenter.onViewReady()
    }

    /**
     * navigationFor maps a NavigateTarget to directions by ordinal, so it follows that enum's
     * declaration order. Any ordinal above 7 throws NoWhenBranchMatchedException. returnResult is
     * passed where the continuation flows above pass false.
     */
    companion object {
        fun navigationFor(target: NavigateTarget, returnResult: Boolean): NavDirections =
            when (target.ordinal) {
                0 -> OptimizationDirections.toAppData(5, returnResult, false)
                1 -> OptimizationDirections.toLargestFiles(5, returnResult, false)
                2 -> OptimizationDirections.toTrashBin(5, returnResult, false)
                3 -> OptimizationDirections.toDuplicates(5, returnResult, false)
                4 -> OptimizationDirections.toScreenshots(5, returnResult, false)
                5 -> OptimizationDirections.toDownloads(5, returnResult, false)
                6 -> OptimizationDirections.toApks(returnResult, null, false, 13)
                7 -> OptimizationDirections.toUnusedApps(5, returnResult, false)
                else -> throw NoWhenBranchMatchedException()
            }
    }
}
