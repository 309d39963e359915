/*
 * Runs the main screen's lifecycle against a nullable view, so each step does nothing once the
 * view or activity is gone. onCreate starts the app and file scans, the notification logic and a
 * dashboard rescan, then runs refreshMenu, starts collecting menu badges and records whether the
 * accessibility service is missing. onStart obtains the two billing models once and sends their
 * successful purchases to PurchaseHandler and PurchaseCallback, then checks accessibility again if
 * onCreate found it missing. refreshMenu either shows the notification explanation or does the
 * daily tracking and start-up dialogs. onDestroy unsubscribes both billing models and clears them.
 */
package code.ui.main

import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.billing.DisableAdsViewModel
import code.billing.VpnBillingViewModel
import code.jobs.receivers.NotificationShowLogicReceiver
import code.jobs.tasks.antivirus.DispatchAction
import code.jobs.tasks.vpn.GetUserTask
import code.ui._base.BasePresenter
import code.ui._base.support.PendingAction
import code.ui._base.support.PendingActionImpl
import code.ui.dialogs.file_manager._base.GuardedActionRunnable
import code.utils.interfaces.TaggedMarker
import code.utils.AppSettings
import code.utils.AppState
import code.utils.consts.EventCategory
import code.utils.consts.EventParam
import code.utils.managers.RatingState
import code.utils.managers.SmartPanelManager
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.AppInfoCache
import code.utils.tools.DateTools
import code.utils.tools.SystemTools
import code.utils.tools.Tools
import code.view_model.FeatureTabsViewModel
import code.view_model.MainViewModel
import code.view_model.OpenActionViewModel
import code.view_model.AntivirusViewModel

import com.google.android.gms.internal.measurement.W1
import com.belreren.billing_google_play_wrapper.BillingViewModel
import com.belreren.billing_google_play_wrapper.PurchaseInfo
import com.belreren.billing_google_play_wrapper.ViewModelOwner
import com.belreren.clear_cache_accessibility_service.ClearCacheAccessibilityService
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.utils.PermissionPreferences

import java.util.Calendar
import code.utils.managers.SourceTracker
import code.utils.lastTimeShareApp
import code.utils.lastTimeShowShareAppSuggestionDialog

class MainPresenter(
    private val viewModelFactory: ViewModelProvider.Factory,
    val vpnTaskRunner: GetUserTask,
) : BasePresenter<MainCallbacks>(),
    MainView,
    PendingAction by PendingActionImpl()
{
    /**
     * Both billing models stay null until onStart finds a billing wrapper. They are set back to
     * null in onDestroy, so a later onStart obtains them again.
     */
    private var inAppBilling: DisableAdsViewModel? = null
    private var subscriptionBilling: VpnBillingViewModel? = null
    /**
     * Set in onCreate from the ACCESSIBILITY check; onStart runs after onCreate and reads it to
     * decide whether to check again.
     */
    var notificationPermissionMissing = false

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    /**
     * Needs a rating of 4 or 5 and both timestamps unset. Stamping the show time blocks every
     * later call, so a rating of 3, or any earlier share, does nothing.
     */
    fun maybeShowShareAppDialog() {
        val ratingApp = AppSettings.ratingApp
        if (ratingApp in 4..5 && AppSettings.lastTimeShareApp == 0L && AppSettings.lastTimeShowShareAppSuggestionDialog == 0L) {
            AppSettings.lastTimeShowShareAppSuggestionDialog = System.currentTimeMillis()
            view?.showEmptyState()
        }
    }

    override fun onStart() {
        super.onStart()

        // The null check keeps one purchase subscription per model. If the view or its wrapper is
        // missing, the field stays null and the next onStart tries again.
        if (inAppBilling == null) {
            inAppBilling = view?.getBillingWrapper()?.let { wrapper ->
                (ViewModelOwner.ViewModelHelper.obtainViewModel(
                    DisableAdsViewModel,
                    wrapper,
                    viewModelFactory,
                    false
                ) as DisableAdsViewModel?)?.also { vm ->
                    BillingViewModel.observeSuccessPurchase(vm, wrapper) { PurchaseHandler(this)(it as PurchaseInfo) }
                }
            }
        }

        // This model sends purchases to PurchaseCallback, which reloads the user. The disable-ads
        // model above sends them to PurchaseHandler, which turns ads off.
        if (subscriptionBilling == null) {
            subscriptionBilling = view?.getBillingWrapper()?.let { wrapper ->
                (ViewModelOwner.ViewModelHelper.obtainViewModel(
                    VpnBillingViewModel,
                    wrapper,
                    viewModelFactory,
                    true
                ) as VpnBillingViewModel?)?.also { vm ->
                    BillingViewModel.observeSuccessPurchase(vm, wrapper) { PurchaseCallback(this)(it as PurchaseInfo) }
                }
            }
        }
        // Only checked while the onCreate check found ACCESSIBILITY not granted; coming back with
        // it granted runs the share suggestion once.
        if (notificationPermissionMissing &&
            view?.getActivity()?.let { PermissionType.ACCESSIBILITY_SERVICE.isGranted(it, SystemTools.createAccessibilityBundle()) } == true
        ) {
            // Cleared before the dialog runs, so later starts skip the check until onCreate sets
            // the flag again.
            notificationPermissionMissing = false
            maybeShowShareAppDialog()
        }
    }

    /**
     * Called from onCreate and on every activity result. It either asks for notifications or goes
     * on to tracking and the start-up dialogs, never both.
     */
    override fun refreshMenu() {
        view?.run {
            getActivity()?.run {
                val permissionHost = PermissionHost.ActivityPermissionHost(this)
                val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                // True only on Android 13+ with notifications disabled and POST_NOTIFICATIONS not
                // held. On older versions the else branch always runs.
                val isShowNotificationPermissions = !notificationsEnabled &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !permissionHost.hasPermission("android.permission.POST_NOTIFICATIONS")

                if (isShowNotificationPermissions) {
                    view?.showNotificationsExplanation()
                } else {
                    // if not show runtime permissions we can track, show dialogs or start app
                    // the notification permission state is tracked at most once a day
                    val eventName = EventCategory.NOTIFICATIONS.permissionEvent.name
                    val lastTrackTime = AppSettings.getLong("PREFS_LAST_TIME_TRACK_EVENT_$eventName", 0L)
                    // Midnight today in the default time zone. If building it throws, the current
                    // time is used instead, and the check below then passes on every call after
                    // the last track.
                    val startOfDay = try {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        calendar.timeInMillis
                    } catch (e: Throwable) {
                        Tools.logE(DateTools.getTAG(), "ERROR!!! getStartOfDay()", e)
                        System.currentTimeMillis()
                    }
                    // Example: last tracked yesterday at 23:00, today's midnight is later, so it
                    // tracks and stores the current time. A second call today finds lastTrackTime
                    // past midnight and skips.
                    if (startOfDay > lastTrackTime) {
                        AppSettings.putLong(System.currentTimeMillis(), "PREFS_LAST_TIME_TRACK_EVENT_$eventName")
                        // Read through the application object, not the current activity.
                        val hasNotifyPermission = PermissionType.SHOW_NOTIFICATIONS.isGranted(AppState.AppProvider.app, null)
                        val bundle = Bundle()
                        bundle.putString(EventParam.HAS_NOTIFY_PERMISSION.key, if (hasNotifyPermission) "yes" else "no")
                        Tools.trackEvent(bundle, eventName)
                    }
                    // cancel the default notification
                    AppState.AppProvider.notificationManager?.run {
                        NotificationHelper.cancelMainNotification(this, NotificationType.DEFAULT)
                    }
                    // With the panel on, its task runs (the turned-on dialog the first time, the
                    // share offer later); otherwise showDialogsAndStart only tries the share offer.
                    val isShowProtectionDialogs = SmartPanelManager.enableIfPermitted { GuardedActionRunnable(1, this@MainPresenter)() }
                    if (!isShowProtectionDialogs) {
                        showDialogsAndStart()
                    }
                }
            }
        }
    }

    private fun showDialogsAndStart() {
        DispatchAction(1, this)()
    }

    /**
     * Each lazy model is built on first access and cached, including a null result if the view or
     * activity was missing at that moment; later accesses never retry. Being scoped to the base
     * activity, the instance is shared with anything else that asks that activity's
     * ViewModelProvider for the same class.
     */
    private val mainViewModel: OpenActionViewModel? by lazy {
        view?.getBaseActivity()?.run {
            ViewModelProvider(this, viewModelFactory).get(OpenActionViewModel::class.java)
        }
    }

    private val dashboardViewModel: AntivirusViewModel? by lazy {
        view?.getBaseActivity()?.run {
            ViewModelProvider(this, viewModelFactory).get(AntivirusViewModel::class.java)
        }
    }

    private val statsViewModel: FeatureTabsViewModel? by lazy {
        view?.getBaseActivity()?.run {
            ViewModelProvider(this, viewModelFactory).get(FeatureTabsViewModel::class.java)
        }
    }

    /**
     * Does nothing while mainViewModel is null; otherwise it stores the action on the
     * activity-scoped model.
     */
    override fun showScreen(action: OpenActionViewModel.OpenAction) {
        mainViewModel?.openAction = action
    }

    /**
     * Falls back to OPEN_FROM_RECENT when there is no view or the view returns null.
     */
    fun getEntrySource(): SourceTracker.Source =
        view?.getSortMode() ?: SourceTracker.Source.OPEN_FROM_RECENT

    /**
     * The accessibility flag is set near the end, after refreshMenu and the collector, and is
     * ready before onStart reads it.
     */
    override fun onCreate() {
        super.onCreate()
        AppInfoCache.scheduleScanAllApps()
        ScanHierarchyFilesAction(this)()
        NotificationShowLogicReceiver.runNotificationShowLogic()
        val viewModel = view?.getBaseActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(MainViewModel::class.java)
        }
        // Marks the rating dialog as due only when RatingState allows it.
        if (RatingState.canShowRatingDialog(false)) {
            RatingState.ratingShown.value = true
        }

        dashboardViewModel?.restartScan()
        view?.getActivity()?.run {
            ClearCacheAccessibilityService.tryStop2(this, ClearCacheAccessibilityService.remaining)
        }
        refreshMenu()
        launchCollector()

        view?.getActivity()?.let {
            notificationPermissionMissing = !PermissionType.ACCESSIBILITY_SERVICE.isGranted(it, SystemTools.createAccessibilityBundle())
        }
        view?.getActivity()?.let {
            // the notification permission is checked only if it was never shown before
            val lastTimeShownKey = "PREFS_LAST_TIME_SHOW_" + "PERMISSION_" + "SHOW_NOTIFICATIONS"
            // A stored time of 0 in the permissions library's preferences means no showing of the
            // notification permission has been recorded under this key.
            if (PermissionPreferences.sharedPreferences.getLong(lastTimeShownKey, 0L) == 0L) {
                PermissionType.SHOW_NOTIFICATIONS.isGranted(it, null)
            }
        }
    }

    /**
     * repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels when it
     * drops below, so badges update only while the view is started. If the view is not a
     * LifecycleOwner, nothing is collected.
     */
    private fun launchCollector() {
        launchCoroutine {
            (view as? LifecycleOwner)?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                statsViewModel?.uiState?.collect { uiState ->
                    view?.setItemChecked(R.id.optimization_graph, uiState.hasOptimizationBadge)
                    view?.setItemChecked(R.id.protection_graph, uiState.hasProtectionBadge)
                    view?.setItemChecked(R.id.vpn_graph, uiState.hasVpnBadge)
                    view?.setItemChecked(R.id.more_graph, uiState.hasMoreBadge)
                }
            }
        }
    }

    override fun onDestroy() {
        // Each unsubscribe has its own try, so a throw in the first still lets the field be
        // cleared and the second run. super.onDestroy comes only after both are released.
        try {
            inAppBilling?.unSubscribe2(view?.getBillingWrapper(), true)
        } catch (_: Throwable) { }
        inAppBilling = null
        try {
            subscriptionBilling?.unSubscribe2(view?.getBillingWrapper(), true)
        } catch (_: Throwable) { }
        subscriptionBilling = null
        super.onDestroy()
    }

    /**
     * Opening the disable-ads screen drops whatever action PendingActionImpl holds.
     */
    override fun onOpenDisableAds() = clearPendingAction()
}
