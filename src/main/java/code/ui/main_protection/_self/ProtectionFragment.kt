/*
 * Runs the protection screen as the view side of a presenter. The presenter calls the overridden
 * view methods to show scan state, per-category progress, counts and dialogs, and taps,
 * pull-to-refresh and dialog results go back to it. A scan plays the Start animation, which hands
 * over to the looping Cycle animation. showCounts queues the result animation behind whichever of
 * the two is playing and settles the three status circles, and a counter shared by those four
 * steps applies the final button state only after four of them have reported. Bottom-sheet state
 * lives in bottomSheetHolder.
 */
package code.ui.main_protection._self

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.protobuf.m0
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import antivirus.virus.cleaner.clean.vpn.booster.R

import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.Loop

import code.data.AntivirusScanningAnimation
import code.data.AppFeature
import code.data.OptionsMenuItem
import code.data.OptionsMenuItemData
import code.data.OptionsMenuItemSection
import code.data.ThreatType
import code.databinding.ProtectionCenterBinding
import code.di.TaskFactory
import code.jobs.tasks.antivirus.CheckAntivirusDBUpdateTask
import code.list.view.ProtectionClickListener
import code.list.view.SettingsClickListener
import code.list.view.notifications_blocker.NotificationsBlockerClickListener
import code.ui._base.ActivityHostUtils
import code.ui._base.BaseFragment
import code.ui._base.support.BottomSheetHolder
import code.ui._base.support.BottomSheetHost
import code.ui._base.support.SheetScreen
import code.ui._base.support.SheetScreen.SheetScreenHelper
import code.ui.dialogs.CheckedChangeListener
import code.ui.dialogs.DbUpdateDialog
import code.ui.dialogs.FingerprintExplainDialog
import code.ui.dialogs.LoadingDialog
import code.ui.dialogs.OptionsMenuWithSectionsDialog
import code.ui.dialogs.SimpleDialog
import code.ui.main_more.settings.disable_ads.DisableAdsFragment
import code.ui.main_protection.threats_list.ThreatsListFragment
import code.ui.widget.CircleActionView
import code.ui.widget.LockableSwipeRefreshLayout
import code.ui.widget.animation.AnimationView
import code.ui.widget.protection.AntivirusStatusView
import code.ui.widget.protection.ProtectionCardView
import code.utils.FileSizeHelper as Res
import code.utils.consts.ActivityRoute
import code.utils.extensions.AnimationEventListener
import code.utils.extensions.AnimationLoopListener
import code.utils.extensions.AnimationStopListener
import code.utils.extensions.setGone
import code.utils.extensions.playAnimation
import code.utils.extensions.setImageResourceBlurred
import code.utils.extensions.setTextSizeDimen
import code.utils.extensions.setVisible
import code.utils.helpers.FeatureVisibilityTracker
import code.utils.interfaces.ActionListener
import code.utils.interfaces.BoolListener
import code.utils.interfaces.DialogOwner
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypeListener
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools
import code.view_model.ScanStateViewModel
import code.view_model.StateViewModel

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.progressindicator.CircularProgressIndicator

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import code.utils.AppSettings

class ProtectionFragment : BaseFragment<ProtectionCenterBinding>(),
    ProtectionView,
    SwipeRefreshLayout.OnRefreshListener, TypedItemsDialogListener,
    DialogOwner, BoolListener, ActionListener, BottomSheetHost,
    SheetScreen, TypeListener {

    /**
     * Assigned only in injectDependencies; attachPresenter or any handler that reaches presenter
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ProtectionPresenter
    /**
     * Filled on the first getViewModel call and reused afterwards, so every caller gets the same
     * ScanStateViewModel.
     */
    private var viewModel: ScanStateViewModel? = null

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * Set by showTitle and cleared by setRealTimeEnabled, so one name serves one navigation only;
     * it is also cleared when onTypeRequested gets DialogType ordinal 11.
     */
    private var installedAppName: String? = null
    /**
     * Last dialog built by showThreatList, kept even if showing it failed; dismissDialog closes
     * it.
     */
    private var optionsDialog: OptionsMenuWithSectionsDialog? = null
    /**
     * Next step to run when the Start animation ends. setBtnActionState puts the Cycle loop here,
     * and showCounts replaces it with the result animation if counts arrive while Start is still
     * playing.
     */
    private var pendingAnimationAction: (() -> Unit)? = null
    /**
     * Dialog from runWhenReady, dismissed in onDestroyView; onTypeRequested for ordinal 25 drops
     * it.
     */
    private var alertDialog: SimpleDialog? = null
    /**
     * Retry step stored by runWhenReady; each call overwrites the previous one, and onTypeRemoved
     * runs it for DialogType ordinal 25.
     */
    private var onRetryAction: (() -> Unit)? = null

    /**
     * Builds the presenter from app-component providers, with a new CheckAntivirusDBUpdateTask
     * over the network service; this has to happen before attachPresenter, which relies on
     * presenter being set.
     */
    override fun injectDependencies(activityHost: TaskFactory) {
        presenter = ProtectionPresenter2(
            activityHost.appComponent.viewModelFactory.get(),
            CheckAntivirusDBUpdateTask(activityHost.appComponent.networkService.get()),
            activityHost.appComponent.lockKeyRepository.get()
        )
    }

    override fun getPresenter(): ProtectionPresenter = presenter

    /**
     * Returns null: this screen offers no RecyclerView, and getScrimView below likewise has none.
     */
    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun dismissDialog() {
        optionsDialog?.dismiss()
    }

    override fun getScrimView(): View? {
        return null
    }

    /**
     * Behavior, layout listener and cutout height are not stored in this class: these accessors
     * read and write bottomSheetHolder, which is created with the fragment.
     */
    override fun getBehavior(): BottomSheetBehavior<View>? {
        return bottomSheetHolder.behavior
    }

    override fun setBehavior(b: BottomSheetBehavior<View>?) {
        bottomSheetHolder.behavior = b
    }

    override fun getLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener? {
        return bottomSheetHolder.layoutListener
    }

    override fun setLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
        bottomSheetHolder.layoutListener = listener
    }

    /**
     * The button panel rlBtnAction is the view returned as the sheet overlay.
     */
    override fun getOverlayView(): View {
        return binding.rlBtnAction
    }

    override fun setCutoutHeight(cutoutHeight: Int?) {
        bottomSheetHolder.cutoutHeight = cutoutHeight
    }

    override fun getCutoutHeightValue() = bottomSheetHolder.cutoutHeight

    /**
     * Created on the first call by SheetScreenHelper from the host activity and the
     * ScanStateViewModel class, then cached in viewModel; later calls return the same instance.
     */
    override fun getViewModel(): StateViewModel {
        if (viewModel == null) {
            viewModel = SheetScreenHelper.createViewModel(
                ActivityHostUtils.getActivity(this),
                ScanStateViewModel::class.java
            ) as ScanStateViewModel
        }
        return viewModel!!
    }

    /**
     * Every lifecycle event is handed to SheetScreenHelper together with this screen.
     */
    override fun onStateChanged(owner: androidx.lifecycle.x, event: androidx.lifecycle.Lifecycle.Event) {
        SheetScreenHelper.onLifecycleEvent(this, owner, event)
    }

    /**
     * Points the feature tracker at scrollView again; the first access to helper builds the
     * tracker, which needs the fragment attached to a context.
     */
    override fun resetSheet() {
        helper.observeScroll(binding.scrollView)
    }

    override fun notifySheetState(state: Int) {
        SheetScreenHelper.applySheetState(this, state)
    }

    /**
     * Each slide step recomputes whether swiping is allowed and clears the features the tracker
     * marked as visible.
     */
    override fun onSheetSlide() {
        SheetScreenHelper.updateSwipeEnabled(this)
        helper.removeVisibleFeatures()
    }

    /**
     * The sheet content is rlMain; getRootView returns the binding root.
     */
    override fun getSheetContainer(): RelativeLayout = binding.rlMain

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Pairs the refresh layout with a flag that is true only when the presenter reports no
     * threats.
     */
    override fun getSwipeState(): Pair<LockableSwipeRefreshLayout, Boolean> {
        return Pair(binding.swipeRefreshLayout, !presenter.hasThreats())
    }

    /**
     * Applies one ProtectionType state to the action button, status text, subtitle and shield
     * artwork. index picks the button background (0 gives the blue-green one), and for ordinal 2
     * it is the number shown in the detected-threats text.
     */
    fun setBtnActionState(helper: ProtectionType, index: Int) {
        Tools.Static.log(TAG, "setBtnActionState($helper, $index)")
        // Both whens switch on the same ordinal: the first sets visibility and the button label,
        // the second sets refresh state, animation, subtitle and shield.
        binding.apply {
            val str: String
            // The background depends on index alone, for every ordinal: showCounts passes the
            // total threat count, so a scan with 0 threats gets bg_btn_blue_green and one with 3
            // gets bg_btn_action.
            actionButton.background =
                Res.getDrawable(if (index == 0) R.drawable.bg_btn_blue_green else R.drawable.bg_btn_action)
            // branches follow the ordinals of ProtectionType
            when (helper.ordinal) {
                // Ordinals 0 and 3 show the action button with scanningButton and status hidden
                // and differ only in the label; 2 and 4 show status and the show-result label.
                0 -> {
                    setActionButtonVisible(true)
                    scanningButton.setGone()
                    status.setGone()
                    str = Res.getString(R.string.scan)
                    actionButton.text = str
                }

                // While scanning, the action button is replaced by scanningButton and its label is
                // left unchanged.
                1 -> {
                    setActionButtonVisible(false)
                    scanningButton.setVisible()
                    status.setGone()
                }

                2 -> {
                    setActionButtonVisible(true)
                    scanningButton.setGone()
                    status.setVisible()
                    actionButton.text = Res.getString(R.string.text_btn_show_result)
                }

                3 -> {
                    setActionButtonVisible(true)
                    scanningButton.setGone()
                    status.setGone()
                    str = Res.getString(R.string.action_update)
                    actionButton.text = str
                }

                4 -> {
                    setActionButtonVisible(true)
                    scanningButton.setGone()
                    status.setVisible()
                    str = Res.getString(R.string.text_btn_show_result)
                    actionButton.text = str
                }
            }
            // Enables pull-to-refresh only if the sheet is collapsed; ordinal 1 turns it off again
            // below, so no refresh can start mid-scan.
            updateSwipeRefreshEnabled(true)
            when (helper.ordinal) {
                0 -> {
                    swipeRefreshLayout.isRefreshing = false
                    setScanningAnimation(
                        AntivirusScanningAnimation.Default,
                        Res.getString(R.string.check_app_need_scanning)
                    )
                    // Runs after setScanningAnimation, so this xlarge size replaces the
                    // text_xxxxlarge that setSubTitle applies when the text changes; the same
                    // override follows in every branch below.
                    subTitle.setTextSizeDimen(R.dimen.text_xlarge)
                    // The blurred shield gets black, 10 dp and 1.5 dp converted to pixels; these
                    // arguments repeat in every branch that sets an image.
                    scanningAnimationBackingView.setImageResourceBlurred(
                        R.drawable.img_shield_default,
                        Color.BLACK,
                        Res.dpToPxInt(10),
                        Res.dpToPx(1.5f)
                    )
                }

                // Refresh is stopped and disabled, and all four progress values go back to zero so
                // the new scan starts from an empty circle and bar.
                1 -> {
                    swipeRefreshLayout.isRefreshing = false
                    updateSwipeRefreshEnabled(false)
                    Tools.Static.log(TAG, "resetProgressViews()")
                    vulnerabilityStatusView.progress = 0f
                    confidentialityStatusView.progress = 0f
                    virusStatusView.progress = 0f
                    scanButtonProgressView.progress = 0
                    // With no animation and no texts this call changes nothing: play is skipped,
                    // status stays, and setSubTitle ignores the null text.
                    setScanningAnimation(null)
                    subTitle.setTextSizeDimen(R.dimen.text_xlarge)
                    scanningAnimationBackingView.setImageResourceBlurred(
                        R.drawable.img_shield_default,
                        Color.BLACK,
                        Res.dpToPxInt(10),
                        Res.dpToPx(1.5f)
                    )
                    // The loop is parked in pendingAnimationAction instead of played, so it only
                    // starts once Start has ended.
                    val loopAction = ScanningAnimationLoop(this@ProtectionFragment)
                    pendingAnimationAction = loopAction
                    // runs the pending action once the start animation is over
                    val starter = {
                        val action = pendingAnimationAction
                        if (action != null) {
                            // Cleared before running, so the step runs once even if the end
                            // callback fires again, and a step set by showCounts runs in place of
                            // the loop.
                            pendingAnimationAction = null
                            action.invoke()
                        }
                    }
                    val animationView = scanningAnimationView
                    // Start plays with no handler and starter as its end callback, which then runs
                    // whatever pendingAnimationAction holds at that moment.
                    animationView.playAnimation(AntivirusScanningAnimation.Start, null, starter)
                }

                // index is the threat count: with index 5 the subtitle shows
                // detected_threats_value formatted with 5, the status title is set to an empty
                // text and the backing shield switches to the danger image.
                2 -> {
                    setScanningAnimation(
                        AntivirusScanningAnimation.Danger,
                        Res.formatString(R.string.detected_threats_value, index),
                        ""
                    )
                    subTitle.setTextSizeDimen(R.dimen.text_xlarge)
                    scanningAnimationBackingView.setImageResourceBlurred(
                        R.drawable.img_shield_danger,
                        Color.BLACK,
                        Res.dpToPxInt(10),
                        Res.dpToPx(1.5f)
                    )
                }

                // Unlike the other branches, this one leaves the backing shield image as the
                // previous state left it.
                3 -> {
                    swipeRefreshLayout.isRefreshing = false
                    setScanningAnimation(
                        AntivirusScanningAnimation.Default,
                        Res.getString(R.string.need_check_update_antivirus_db)
                    )
                    subTitle.setTextSizeDimen(R.dimen.text_xlarge)
                }

                // Result of a scan without threats: Safety animation, the safely title and the
                // safe shield.
                4 -> {
                    setScanningAnimation(
                        AntivirusScanningAnimation.Safety,
                        Res.getString(R.string.check_app_safe),
                        Res.getString(R.string.safely)
                    )
                    subTitle.setTextSizeDimen(R.dimen.text_xlarge)
                    scanningAnimationBackingView.setImageResourceBlurred(
                        R.drawable.img_shield_safely,
                        Color.BLACK,
                        Res.dpToPxInt(10),
                        Res.dpToPx(1.5f)
                    )
                }
            }
        }
    }

    /**
     * Moves one status circle to the state matching the ProtectionType, then sets its count and
     * runs loopAction. Ordinals 0 and 3 both map to WAITING.
     */
    private fun setStatusView(
        view: AntivirusStatusView,
        state: ProtectionType,
        count: Int,
        loopAction: (() -> Unit)?
    ) {
        // branches follow the ordinals of ProtectionType
        val circleState = when (state.ordinal) {
            0 -> CircleActionView.State.WAITING
            1 -> CircleActionView.State.IN_PROGRESS
            2 -> CircleActionView.State.ATTENTION
            3 -> CircleActionView.State.WAITING
            4 -> CircleActionView.State.OK
            else -> throw NoWhenBranchMatchedException()
        }
        // Built before the branch so the same update can run now or at the end of the progress
        // animation.
        val stateUpdateAction = StateUpdateAction(view, count, circleState, loopAction)
        // branches follow the ordinals of CircleActionView.State
        when (circleState.ordinal) {
            // Ordinals 0 and 1 fall through to the immediate update below.
            0, 1 -> {}
            // For ordinals 2 and 3, a view still IN_PROGRESS below 100 is animated to 100 first
            // and updated at the end; at 100, or in any other state, the update runs at once.
            2, 3 -> {
                if (view.state == CircleActionView.State.IN_PROGRESS) {
                    val progress = view.progress
                    if (100f > progress) {
                        // The remaining distance takes its share of a full 0 to 100 run of 1000
                        // ms: progress 40 gives (100 - 40) * 1000 / 100 = 600 ms.
                        val delayMillis = ((100f - progress) * 1000L / 100f).toLong()
                        // The update is handed over as the end action, and the return keeps it
                        // from running twice.
                        animateStatusProgress(view, 100f, delayMillis, DelayedAction(stateUpdateAction))
                        return
                    }
                }
            }
            else -> return
        }
        // Reached for ordinals 0 to 3 when no animation is pending; any other State ordinal
        // returned above without touching the view or calling loopAction, so the showCounts
        // counter does not advance for that view.
        stateUpdateAction.invoke()
    }

    /**
     * Builds a ScanProgressAnimation for the view towards progress over duration, with onEnd run
     * at its end, and passes its run method to a ViewAnimationBlock for the view, which is handed
     * to Y.q with this fragment. The 1000 ms default serves the plain progress updates from
     * showScanResult.
     */
    private fun animateStatusProgress(
        view: AntivirusStatusView,
        progress: Float,
        duration: Long = 1000L,
        onEnd: DelayedAction? = null
    ) {
        val animation = ScanProgressAnimation(view, progress, duration, null, onEnd, this)
        Y.q(this, null, ViewAnimationBlock(view, this, animation::run), 3)
    }

    /**
     * Maps the final state to its closing animation: ordinal 2 plays EndToDanger and 4
     * EndToSafety, each calling onEnd when done; ordinals 0, 1 and 3 instead play Start backwards
     * once and call onEnd when that stops. Any other ordinal throws.
     */
    private fun playResultAnimation(state: ProtectionType, onEnd: () -> Unit, view: AnimationView) {
        // branches follow the ordinals of ProtectionType
        val animation = when (state.ordinal) {
            0, 1 -> null
            2 -> AntivirusScanningAnimation.EndToDanger
            3 -> null
            4 -> AntivirusScanningAnimation.EndToSafety
            else -> throw NoWhenBranchMatchedException()
        }
        // The same handler, not declared in this class, is used by both branches.
        val handler = handler
        if (animation != null) {
            view.playAnimation(animation, handler, onEnd)
        } else {
            val name = AntivirusScanningAnimation.Start.name
            // The stop listener is registered before play, so the end of this one-shot reverse run
            // is not missed.
            view.registerListener(AnimationStopListener(view, name, handler, onEnd))
            view.play(name, Loop.ONESHOT, Direction.BACKWARDS)
        }
    }

    /**
     * Only true changes the lock card icon; false leaves the icon as it was.
     */
    override fun setNotificationsEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.lockAppCardView.btnIconRes = R.drawable.ic_fingerprint
        }
    }

    override fun setProtectionActive(isActive: Boolean) {
        binding.apply {
            swipeRefreshLayout.isRefreshing = false
            updateSwipeRefreshEnabled(false)
            // Visibility 8 is View.GONE and 0 is View.VISIBLE: the database check row and the
            // action button appear only while protection is inactive.
            llCheckDB.visibility = if (!isActive) 8 else 0
            setActionButtonVisible(!isActive)
        }
    }

    /**
     * Shows the failed database-check dialog with retry and cancel buttons instead of running
     * action; action is kept and only runs when onTypeRemoved receives ordinal 25.
     */
    override fun runWhenReady(action: () -> Unit) {
        var resID = R.string.text_can_not_be_checked_antivirus_db
        val updateRequest = getString(R.string.title_relevance_antivirus_db_dialog)
        val message = getString(resID)
        val retryText = resources.getString(R.string.retry)
        // resID is reused: first for the message, then for the cancel label.
        resID = R.string.cancel
        val cancelText = getString(resID)
        onRetryAction = action
        val dialog = SimpleDialog.show(
            this,
            DialogType.PROTECT_FRAGMENT_FAIL_CHECK_ANTIVIRUS_DB_UPDATE,
            updateRequest,
            message,
            retryText,
            cancelText
        )
        // Kept only if a dialog was shown, so onDestroyView can dismiss it.
        if (dialog != null) {
            alertDialog = dialog
        }
    }

    /**
     * Changes nothing when text is null, empty or already shown, so the size is not changed either
     * in those cases; when the text does change, textSizeId must be non-null or the !! throws.
     */
    fun setSubTitle(text: String?, textSizeId: Int?) {
        if (text != null && text.isNotEmpty() && binding.subTitle.text != text) {
            binding.subTitle.text = text
            binding.subTitle.setTextSizeDimen(textSizeId!!)
        }
    }

    /**
     * Each part is optional: a null animation skips play, a null titleText keeps status, and the
     * subtitle goes through setSubTitle at text_xxxxlarge.
     */
    fun setScanningAnimation(
        animation: AntivirusScanningAnimation?,
        subTitle: String? = null,
        titleText: String? = null
    ) {
        with(binding) {
            if (animation != null) {
                scanningAnimationView.play(animation.name)
            }
            if (titleText != null) {
                status.text = titleText
            }
            setSubTitle(subTitle, R.dimen.text_xxxxlarge)
        }
    }

    /**
     * Builds the text as the protection string plus a space; only the enabled case appends the
     * disabled string, coloured red.
     */
    override fun setAutoScanEnabled(isEnabled: Boolean) {
        val spannable = SpannableStringBuilder(Res.getString(R.string.protection))
        spannable.append(" ")
        with(binding) {
            // When isEnabled is true, the disabled group is shown and protectionEnabled hidden;
            // false does the reverse, and the text keeps no coloured part.
            if (isEnabled) {
                iconToolbar.setImageResource(R.drawable.ic_real_time_protection_36)
                protectionDisabledGroup.visibility = 0
                protectionEnabled.visibility = 8
                // The span starts after the protection word and space and ends at the new length,
                // so only the appended word turns red: if the two strings were Protection and
                // Disabled, the span would cover 11 to 19.
                val spanStart = spannable.length
                spannable.append(Res.getString(R.string.disabled))
                spannable.setSpan(
                    ForegroundColorSpan(Res.getColor(R.color.red)),
                    spanStart,
                    spannable.length,
                    17
                )
            } else {
                iconToolbar.setImageResource(R.drawable.ic_real_time_protection_toolbar_green)
                protectionDisabledGroup.visibility = 8
                protectionEnabled.visibility = 0
            }
            protectionNoActiveText.text = spannable
        }
    }

    /**
     * Each pair becomes a titled section whose items keep their title, icon and default switch
     * value.
     */
    override fun showThreatList(items: ArrayList<Pair<String, List<OptionsMenuItem>>>) {
        val sections = items.map { (title, options) ->
            OptionsMenuItemSection(
                title,
                options.map { OptionsMenuItemData(it.getTitle(), it.getIcon(), it.switchDef()) }
            )
        }
        val transaction = getTransaction()
        val dialog = OptionsMenuWithSectionsDialog(DialogType.CHOOSE_PROTECTION_TYPE)
        // Failures while setting sections or showing are swallowed by runCatching; the dialog is
        // stored below either way.
        runCatching {
            dialog.sections = sections
            dialog.showDialog(this, transaction)
        }
        optionsDialog = dialog
    }

    override fun setLockEnabled(isEnabled: Boolean) {
        binding.rtpSwitch.apply {
            // The listener is removed while isChecked is set, so setting the value from code does
            // not fire it, and then reattached for user taps.
            setOnCheckedChangeListener(null)
            isChecked = isEnabled
            setOnCheckedChangeListener(CheckedChangeListener(1, this@ProtectionFragment))
        }
    }

    /**
     * Goes to the notifications blocker screen; the notification blocker card press calls it.
     */
    override fun showEmptyState() {
        navigate(ActionProtectionToNotificationsBlockerFragment(false))
    }

    /**
     * Goes to the real-time protection screen; the real-time card press calls it.
     */
    override fun hideContent() {
        navigate(ActionProtectionToRealTimeProtectionFragment(false))
    }

    /**
     * Opens the antivirus results; the continuation observer and
     * openAntivirusResultsAfterPermission also end here.
     */
    override fun openAntivirusResults() {
        navigate(ActionToAntivirusResultsFragment(false))
    }

    /**
     * Navigation is not done in this call but in a block given to launchWhenStarted.
     */
    override fun openAntivirusResultsAfterPermission() {
        m0.p(this).launchWhenStarted { openAntivirusResults() }
    }

    /**
     * Opens the threats list filtered to type; the continuation observer reaches it for ordinals 1
     * to 3.
     */
    override fun setThreatType(type: ThreatType) {
        navigate(ActionToThreatsListFragment(type, false))
    }

    override fun showDisabledProtectionWarning() {
        // Capitalizes the first letter using the default locale before wrapping the word in the
        // exclamation format.
        val attention = getString(R.string.attention)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        val title = getString(R.string.wrapper_exclamation, attention)
        val tag = getString(
            R.string.text_message_warning_about_disabled_protection_dialog,
            getString(R.string.real_time_protection)
        )
        val yesText = getString(R.string.turn_on)
        val noText = getString(R.string.cancel)
        val extra = AppSettings.DialogPref.WARNING_ABOUT_DISABLED_PROTECTION_DIALOG
        SimpleDialog.show(
            this,
            DialogType.PROTECT_FRAGMENT_WARN_DISABLE_PROTECTION,
            title,
            tag,
            yesText,
            noText,
            extra
        )
    }

    override fun showPermissionRequest() {
        FingerprintExplainDialog.show(this, true)
    }

    /**
     * Uses the name stored by showTitle once and clears it; without one an empty name is sent. The
     * destination is the lock-apps list, with isEnabled and true as arguments.
     */
    override fun setRealTimeEnabled(isEnabled: Boolean) {
        var name = installedAppName
        if (name != null) {
            installedAppName = null
        } else {
            name = ""
        }
        navigate(ActionToLockAppsListFragment(name, isEnabled, true))
    }

    /**
     * Stores the name for the next setRealTimeEnabled call and asks the presenter to refresh.
     */
    override fun showTitle(installedAppName: String) {
        this.installedAppName = installedAppName
        getPresenter().refreshStatus()
    }

    /**
     * Forwards to the shared helper, which takes triggerId before tag.
     */
    override fun showItemsDialog(
        ownerDialogType: DialogType,
        items: List<OptionsMenuItem>,
        tag: String,
        triggerId: Any?
    ) {
        return TypedItemsDialogListener.Helper.showItemsDialog(this, ownerDialogType, triggerId, tag, items)
    }

    override fun prepareSheet() {
        SheetScreenHelper.removeLayoutListener(this)
    }

    /**
     * A new DbUpdateDialog is shown on a fresh transaction; show failures are swallowed and no
     * reference is kept, so dismissDialog and onDestroyView do not reach it.
     */
    override fun showDbUpdateDialog() {
        val transaction = getTransaction()
        val dialog = DbUpdateDialog()
        runCatching {
            dialog.showDialog(this, transaction)
        }
    }

    /**
     * getDialog and setProgressDialog below expose a dialog field not declared in this class
     * through the DialogOwner interface.
     */
    override fun showProgress(tag: String) {
        DialogOwner.Helper.showDialog(this, tag)
    }

    override fun getDialog(): LoadingDialog? = dialog

    override fun setProgressDialog(dialog: LoadingDialog?) {
        this.dialog = dialog
    }

    override fun dismissProgress() = DialogOwner.Helper.hideDialog(this)

    override fun onAction() {
        presenter.onRetry()
    }

    /**
     * The action button: "Show result" opens the results of the last scan; without up-to-date
     * results it checks the database and scans.
     */
    override fun hideProgress() {
        // The button is hidden before the presenter is asked for the status with the
        // ANTIVIRUS_RESULTS continuation name.
        setActionButtonVisible(false)
        presenter.showStatus(false, true, ContinuationLogic.ANTIVIRUS_RESULTS.name, true)
    }

    /**
     * Pulling the screen down scans again.
     */
    override fun onRefresh() {
        // Same call as hideProgress but with the first flag true, an empty continuation name and
        // false last, and the action button hidden first.
        setActionButtonVisible(false)
        presenter.showStatus(true, true, "", false)
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space.
     */
    fun setActionButtonVisible(visible: Boolean) {
        with(binding) {
            actionButton.visibility = if (visible) 0 else 8
        }
    }

    /**
     * Each call begins a new transaction on the parent fragment manager; the dialog show calls
     * receive it.
     */
    override fun getTransaction(): androidx.fragment.app.FragmentTransaction {
        return parentFragmentManager.beginTransaction()
    }

    override fun showCounts(vulnerabilityCount: Int, confidentialityCount: Int, virusCount: Int) {
        // The total picks the overall state: counts 2, 0 and 1 give 3, getItemAt(3) decides the
        // final button state, and 3 becomes its index.
        val totalThreats = vulnerabilityCount + confidentialityCount + virusCount
        // The state for the total, held in isConfidential, drives both the result animation and
        // the final button state.
        val isConfidential = presenter.getItemAt(totalThreats)
        // One counter is shared by the four completions below; CycleCounterAction applies the
        // button state on the fourth call only, so later calls do nothing.
        val counter = Ref.IntRef()
        val updateCallback = CycleCounterAction(counter, this, isConfidential, totalThreats)

        val animationView = binding.scanningAnimationView
        // The result animation is chained after whatever is playing, read from the name of the
        // first playing animation.
        when (animationView.playingAnimations.firstOrNull()?.name) {
            "Cycle" -> {
                // During the looping Cycle, a loop listener for Cycle is registered that plays the
                // result animation and then counts one completion.
                animationView.registerListener(
                    AnimationLoopListener(animationView, AntivirusScanningAnimation.Cycle.name, null) {
                        playResultAnimation(isConfidential, updateCallback, animationView)
                    }
                )
            }

            "Start" -> {
                // Start is still running, so its pending step is replaced: the result animation
                // follows Start directly and the starter does not start Cycle.
                pendingAnimationAction = { playResultAnimation(isConfidential, updateCallback, animationView) }
            }

            else -> {
                // Neither Cycle nor Start is playing, so the first of the four completions is
                // counted at once.
                updateCallback.invoke()
            }
        }

        // Each status view adds one completion when its update runs; a view whose state needs a
        // progress run adds it only when that animation ends.
        setStatusView(binding.vulnerabilityStatusView, presenter.getItemAt(vulnerabilityCount), vulnerabilityCount, updateCallback)
        setStatusView(binding.confidentialityStatusView, presenter.getItemAt(confidentialityCount), confidentialityCount, updateCallback)
        setStatusView(binding.virusStatusView, presenter.getItemAt(virusCount), virusCount, updateCallback)
    }

    /**
     * Routes a per-category update: categories 0 to 2 move their status circle to arg1 with count
     * arg2, category 3 sets the action button, and any other ordinal does nothing. No loopAction
     * is passed, so the showCounts counter is untouched.
     */
    @SuppressLint("SetTextI18n")
    override fun showDetailDialog(threatIndex: ScanCategory, arg1: ProtectionType, arg2: Int) {
        // branches follow the ordinals of ScanCategory
        val view = when (threatIndex.ordinal) {
            0 -> {
                // PENDING on categories 0 and 1 switches the subtitle to the scanning text at
                // text_xxxlarge; category 2 does not.
                if (arg1 == ProtectionType.PENDING) {
                    setSubTitle(Res.getString(R.string.scanning) + "...", R.dimen.text_xxxlarge)
                }
                binding.vulnerabilityStatusView
            }
            1 -> {
                if (arg1 == ProtectionType.PENDING) {
                    setSubTitle(Res.getString(R.string.scanning) + "...", R.dimen.text_xxxlarge)
                }
                binding.confidentialityStatusView
            }
            2 -> {
                binding.virusStatusView
            }
            3 -> {
                setBtnActionState(arg1, arg2)
                return
            }
            else -> return
        }
        setStatusView(view, arg1, arg2, null)
    }

    /**
     * Shows per-category progress: categories 0 to 2 animate their circle to value; category 2
     * also puts message into the subtitle at the text size, which does nothing for a null or empty
     * message.
     */
    override fun showScanResult(category: ScanCategory, value: Float, message: String?) {
        // branches follow the ordinals of ScanCategory
        val statusView = when (category.ordinal) {
            0 -> binding.vulnerabilityStatusView
            1 -> binding.confidentialityStatusView
            2 -> {
                setSubTitle(message, R.dimen.text)
                binding.virusStatusView
            }
            3 -> {
                // Category 3 feeds the scan button instead: value 42.7 is cut to 42 by toInt and
                // shown as the percent inside the scanning text.
                binding.progressTextView.text = Res.formatString(
                    R.string.scanning_value,
                    Res.formatString(R.string.percent, value.toInt())
                )
                val progressView = binding.scanButtonProgressView
                // The bar update is a suspend block passed to ViewAnimationBlock for the progress
                // view and handed to Y.q, and the return skips the circle animation.
                val endAnimationLoop: suspend () -> Unit = { setAnimatingScanningBtn(value, progressView) }
                Y.q(this, null, ViewAnimationBlock(progressView, this, endAnimationLoop), 3)
                return
            }
            else -> return
        }
        // Circles take the default 1000 ms and no end action, so these updates do not count toward
        // showCounts.
        animateStatusProgress(statusView, value)
    }

    override fun onItemsConfirmed(bundle: String, items: List<Any?>, triggerId: Any?) {
        throw NullPointerException()
    }

    /**
     * The presenter alone decides whether a dialog result is handled.
     */
    override fun isHandled(
        ownerDialogType: DialogType,
        requestCode: Int,
        triggerId: Any?
    ): Boolean {
        return getPresenter().onItemAction(ownerDialogType, requestCode)
    }

    /**
     * Only DialogType ordinal 25 has an effect: the presenter moves to NEED_UPDATE_DB.
     */
    override fun onTypeAdded(complication: DialogType) {
        // 25: ordinal of the dialog type handled here
        if (complication.ordinal == 25) {
            presenter.showStatusTitle(ProtectionType.NEED_UPDATE_DB)
        }
    }

    override fun onTypeRequested(complication: DialogType) {
        // branches follow the ordinals of DialogType
        when (complication.ordinal) {
            // Ordinal 11 drops the stored app name, so the next setRealTimeEnabled sends an empty
            // name.
            11 -> {
                installedAppName = null
            }
            // Cleared before moving to NEED_UPDATE_DB, so onDestroyView does not dismiss this
            // dialog again.
            25 -> {
                alertDialog = null
                presenter.showStatusTitle(ProtectionType.NEED_UPDATE_DB)
            }
            else -> {
                // All other types go to the inherited handling.
                super.onTypeRequested(complication)
            }
        }
    }

    override fun onTypeRemoved(complication: DialogType) {
        // branches follow the ordinals of DialogType
        when (complication.ordinal) {
            // Runs the step stored by runWhenReady; nothing happens if none was stored.
            25 -> {
                onRetryAction?.invoke()
            }
            26 -> {
                // performClick toggles rtpSwitch like a tap, so any checked-change listener, such
                // as the one setLockEnabled attaches, fires too.
                binding.rtpSwitch.performClick()
            }
        }
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        with(binding) {
            // The swipe spinner uses the accent colour; pulls are delivered to onRefresh.
            swipeRefreshLayout.setColorSchemeResources(*intArrayOf(R.color.accent))
            swipeRefreshLayout.setOnRefreshListener(this@ProtectionFragment)
            actionButton.setOnClickListener(SettingsClickListener(4, this@ProtectionFragment))
            // Results returned under continuationLogicKey are names of ContinuationLogic values;
            // each one is turned back into a navigation here.
            DisableAdsFragment.ContinuationLogicTag.continuationLogicKey.observeResult(this@ProtectionFragment) { continuationLogicName: String ->
                try {
                    // An unknown name throws, and the catch below logs it as a crash instead of
                    // letting it escape.
                    val logic = ContinuationLogic.values().firstOrNull { it.name == continuationLogicName }
                        ?: throw RuntimeException(
                            "wrong name: String $continuationLogicName for BaseClearFilesContract.ApologiesContinuationLogic"
                        )
                    // branches follow the ordinals of ContinuationLogic
                    when (logic.ordinal) {
                        1 -> setThreatType(ThreatType.VULNERABILITIES)
                        2 -> setThreatType(ThreatType.CONFIDENTIALITY)
                        3 -> setThreatType(ThreatType.VIRUS)
                        else -> openAntivirusResults()
                    }
                } catch (e: Throwable) {
                    Tools.Static.logCrash(
                        TAG,
                        "Crash while process DisableAds return result ($TAG, $continuationLogicName)",
                        e
                    )
                }
            }
            // A boolean result from the threats list is passed on to presenter.switchFeature.
            ThreatsListFragment.NeedScanPreference.needScan.observeResult(this@ProtectionFragment) { enabled: Boolean ->
                presenter.switchFeature(enabled)
            }
            protectionDisabledView.setOnClickListener(NotificationsBlockerClickListener(4, this))
            iconToolbar.setOnClickListener(ProtectionClickListener(2, this@ProtectionFragment))
            // Each status circle's action asks the presenter to confirm with its category key and
            // an action bound to this fragment.
            vulnerabilityStatusView.setOnActionClickListener {
                presenter.showConfirmDialog(
                    "VULNERABILITIES",
                    ShowVulnerabilitiesAction(this@ProtectionFragment)
                )
            }
            confidentialityStatusView.setOnActionClickListener {
                presenter.showConfirmDialog(
                    "CONFIDENTIALITY",
                    ShowConfidentialityAction(this@ProtectionFragment)
                )
            }
            virusStatusView.setOnActionClickListener {
                presenter.showConfirmDialog(
                    "VIRUS",
                    ShowVirusAction(this@ProtectionFragment)
                )
            }
            // A listener with NoOpAction as its callback is attached to the animation view.
            scanningAnimationView.registerListener(
                AnimationEventListener(scanningAnimationView, null, null, NoOpAction)
            )
            // The three card presses route through showTitle, showEmptyState and hideContent;
            // showTitle here stores an empty name and refreshes the presenter.
            val lockInstalledAppClickListener = { showTitle("") }
            lockAppCardView.setOnShowPressed(lockInstalledAppClickListener)
            val notificationBlockerClickListener = { showEmptyState() }
            notificationBlockerCardView.setOnShowPressed(notificationBlockerClickListener)
            val realTimeProtectionClickListener = { hideContent() }
            realTimeProtectionCardView.setOnShowPressed(realTimeProtectionClickListener)
            // Sheet setup runs last, after every view listener is attached.
            SheetScreenHelper.setupSheet(this@ProtectionFragment)
        }
    }

    /**
     * Refresh is enabled only when the argument is true and the sheet behavior is in state 4,
     * BottomSheetBehavior.STATE_COLLAPSED; with no behavior yet it stays disabled.
     */
    fun updateSwipeRefreshEnabled(isFullyExpanded: Boolean) {
        val behavior = bottomSheetHolder.behavior
        val shouldRefresh = isFullyExpanded && behavior?.state == 4
        binding.swipeRefreshLayout.isEnabled = shouldRefresh
    }

    /**
     * Inflates fragment_protection without attaching it, then looks up each required child by id
     * in a fixed order; only if all are found is ProtectionCenterBinding built.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProtectionCenterBinding {
        val view = inflater.inflate(R.layout.fragment_protection, container, false)
        val id: Int
        // The nested checks run in this order, and the first id found missing is the one recorded
        // in id for the error at the end.
        val actionButton: AppCompatButton? = ViewBindings.findChildViewById(view, R.id.actionButton)
        if (actionButton != null) {
            val confidentialityStatusView: AntivirusStatusView? = ViewBindings.findChildViewById(view, R.id.confidentialityStatusView)
            if (confidentialityStatusView != null) {
                val constraintLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.constraintLayout)
                if (constraintLayout != null) {
                    val guidelineEndCount: View? = ViewBindings.findChildViewById(view, R.id.guidelineEndCount)
                    if (guidelineEndCount != null) {
                        val guidelineStartCount: View? = ViewBindings.findChildViewById(view, R.id.guidelineStartCount)
                        if (guidelineStartCount != null) {
                            val iconToolbar: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.iconToolbar)
                            if (iconToolbar != null) {
                                val ivTopPartBackground: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.ivTopPartBackground)
                                if (ivTopPartBackground != null) {
                                    val llActionPanel: LinearLayout? = ViewBindings.findChildViewById(view, R.id.llActionPanel)
                                    if (llActionPanel != null) {
                                        val llCheckDB: RelativeLayout? = ViewBindings.findChildViewById(view, R.id.llCheckDB)
                                        if (llCheckDB != null) {
                                            val lockAppCardView: ProtectionCardView? = ViewBindings.findChildViewById(view, R.id.lockAppCardView)
                                            if (lockAppCardView != null) {
                                                val notificationBlockerCardView: ProtectionCardView? = ViewBindings.findChildViewById(view, R.id.notificationBlockerCardView)
                                                if (notificationBlockerCardView != null) {
                                                    val progressTextView: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.progressTextView)
                                                    if (progressTextView != null) {
                                                        val protectionDisabledGroup: Group? = ViewBindings.findChildViewById(view, R.id.protectionDisabledGroup)
                                                        if (protectionDisabledGroup != null) {
                                                            val protectionDisabledView: View? = ViewBindings.findChildViewById(view, R.id.protectionDisabledView)
                                                            if (protectionDisabledView != null) {
                                                                val protectionEnabled: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.protectionEnabled)
                                                                if (protectionEnabled != null) {
                                                                    val protectionNoActiveText: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.protectionNoActiveText)
                                                                    if (protectionNoActiveText != null) {
                                                                        val realTimeProtectionCardView: ProtectionCardView? = ViewBindings.findChildViewById(view, R.id.realTimeProtectionCardView)
                                                                        if (realTimeProtectionCardView != null) {
                                                                            val refreshView: CircularProgressIndicator? = ViewBindings.findChildViewById(view, R.id.refreshView)
                                                                            if (refreshView != null) {
                                                                                val rlBtnAction: RelativeLayout? = ViewBindings.findChildViewById(view, R.id.rlBtnAction)
                                                                                if (rlBtnAction != null) {
                                                                                    val rlMain: RelativeLayout? = ViewBindings.findChildViewById(view, R.id.rlMain)
                                                                                    if (rlMain != null) {
                                                                                        val rtpSwitch: SwitchCompat? = ViewBindings.findChildViewById(view, R.id.rtpSwitch)
                                                                                        if (rtpSwitch != null) {
                                                                                            val scanButtonProgressView: ProgressBar? = ViewBindings.findChildViewById(view, R.id.scanButtonProgressView)
                                                                                            if (scanButtonProgressView != null) {
                                                                                                val scanningAnimationBackingView: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.scanningAnimationBackingView)
                                                                                                if (scanningAnimationBackingView != null) {
                                                                                                    val scanningAnimationView: AnimationView? = ViewBindings.findChildViewById(view, R.id.scanningAnimationView)
                                                                                                    if (scanningAnimationView != null) {
                                                                                                        val scanningButton: RelativeLayout? = ViewBindings.findChildViewById(view, R.id.scanningButton)
                                                                                                        if (scanningButton != null) {
                                                                                                            val scanningContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.scanningContainer)
                                                                                                            if (scanningContainer != null) {
                                                                                                                val scrollView: NestedScrollView? = ViewBindings.findChildViewById(view, R.id.scrollView)
                                                                                                                if (scrollView != null) {
                                                                                                                    val status: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.status)
                                                                                                                    if (status != null) {
                                                                                                                        val subTitle: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.subTitle)
                                                                                                                        if (subTitle != null) {
                                                                                                                            val swipeRefreshLayout: LockableSwipeRefreshLayout? = ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout)
                                                                                                                            if (swipeRefreshLayout != null) {
                                                                                                                                val title: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.title)
                                                                                                                                if (title != null) {
                                                                                                                                    val toolbarContainer: AppBarLayout? = ViewBindings.findChildViewById(view, R.id.toolbarContainer)
                                                                                                                                    if (toolbarContainer != null) {
                                                                                                                                        val tvTitle: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                                                                                                                                        if (tvTitle != null) {
                                                                                                                                            val virusStatusView: AntivirusStatusView? = ViewBindings.findChildViewById(view, R.id.virusStatusView)
                                                                                                                                            if (virusStatusView != null) {
                                                                                                                                                val vulnerabilityStatusView: AntivirusStatusView? = ViewBindings.findChildViewById(view, R.id.vulnerabilityStatusView)
                                                                                                                                                if (vulnerabilityStatusView != null) {
                                                                                                                                                    // The cast needs the layout root to be a
                                                                                                                                                    // ConstraintLayout; any other root throws
                                                                                                                                                    // ClassCastException here.
                                                                                                                                                    return ProtectionCenterBinding(
                                                                                                                                                        view as ConstraintLayout, actionButton, confidentialityStatusView, guidelineEndCount, guidelineStartCount, iconToolbar,
                                                                                                                                                        ivTopPartBackground, llCheckDB, lockAppCardView, notificationBlockerCardView, progressTextView, protectionDisabledGroup,
                                                                                                                                                        protectionDisabledView, protectionEnabled, protectionNoActiveText, realTimeProtectionCardView, rlBtnAction, rlMain, rtpSwitch,
                                                                                                                                                        scanButtonProgressView, scanningAnimationBackingView, scanningAnimationView, scanningButton, scanningContainer, scrollView, status, subTitle,
                                                                                                                                                        swipeRefreshLayout, virusStatusView, vulnerabilityStatusView
                                                                                                                                                    )
                                                                                                                                                }
                                                                                                                                                id = R.id.vulnerabilityStatusView
                                                                                                                                            } else {
                                                                                                                                                id = R.id.virusStatusView
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.tvTitle
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.toolbarContainer
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.title
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.swipeRefreshLayout
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.subTitle
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.status
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.scrollView
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.scanningContainer
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.scanningButton
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.scanningAnimationView
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.scanningAnimationBackingView
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.scanButtonProgressView
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.rtpSwitch
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.rlMain
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.rlBtnAction
                                                                                }
                                                                            } else {
                                                                                id = R.id.refreshView
                                                                            }
                                                                        } else {
                                                                            id = R.id.realTimeProtectionCardView
                                                                        }
                                                                    } else {
                                                                        id = R.id.protectionNoActiveText
                                                                    }
                                                                } else {
                                                                    id = R.id.protectionEnabled
                                                                }
                                                            } else {
                                                                id = R.id.protectionDisabledView
                                                            }
                                                        } else {
                                                            id = R.id.protectionDisabledGroup
                                                        }
                                                    } else {
                                                        id = R.id.progressTextView
                                                    }
                                                } else {
                                                    id = R.id.notificationBlockerCardView
                                                }
                                            } else {
                                                id = R.id.lockAppCardView
                                            }
                                        } else {
                                            id = R.id.llCheckDB
                                        }
                                    } else {
                                        id = R.id.llActionPanel
                                    }
                                } else {
                                    id = R.id.ivTopPartBackground
                                }
                            } else {
                                id = R.id.iconToolbar
                            }
                        } else {
                            id = R.id.guidelineStartCount
                        }
                    } else {
                        id = R.id.guidelineEndCount
                    }
                } else {
                    id = R.id.constraintLayout
                }
            } else {
                id = R.id.confidentialityStatusView
            }
        } else {
            id = R.id.actionButton
        }
        // Reached only when a lookup failed; the message names that view's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Runs after the base teardown; a failing dismiss is logged, and the reference is dropped in
     * every case so the dialog is not kept past the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            alertDialog?.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            Tools.Static.logE(TAG, "ERROR!!! dismissAllowingStateLoss()", e)
        }
        alertDialog = null
    }

    /**
     * BoolListener callback; the checked value goes to presenter.setResult.
     */
    override fun onToggle(isChecked: Boolean) {
        presenter.setResult(isChecked)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the lock-apps parameters request reaches the presenter; every request still goes to
        // super afterwards.
        if (requestCode == ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode) {
            presenter.handleActivityResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getCoverImage(): AppCompatImageView {
        return binding.ivTopPartBackground
    }

    /**
     * Built on first access, so it needs an attached context then; it tracks the app-lock and
     * real-time-protection features, using a FeatureCardSelector and an OpenFeatureAction bound to
     * this fragment.
     */
    private val helper: FeatureVisibilityTracker by lazy {
        FeatureVisibilityTracker(
            requireContext(),
            listOf(AppFeature.APP_LOCK, AppFeature.REAL_TIME_PROTECTION),
            FeatureCardSelector(this),
            OpenFeatureAction(this)
        )
    }

    /**
     * Holds the sheet behavior, layout listener and cutout height behind the BottomSheetHost
     * accessors above.
     */
    private val bottomSheetHolder = BottomSheetHolder()
    val pendingResults = LinkedHashMap<View, Job>()

    /**
     * Lets code outside an instance run playResultAnimation on a given fragment and animation
     * view.
     */
    companion object {
        fun finishAnimation(step: AnimationStep, onFinish: () -> Unit, fragment: ProtectionFragment, view: AnimationView) =
            fragment.playResultAnimation(step, onFinish, view)
    }
}
