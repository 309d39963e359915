/*
 * Hosts the main bottom-navigation screen and turns incoming intents, notification taps,
 * recommendation callbacks and dialog events into navigation between the more, protection, VPN,
 * battery and optimization destinations. setupNavigation tries one entry route after another in a
 * fixed order: post-reboot cleanup, language change, system notification settings, then
 * notification or navigate extras. onNewIntent only reuses the navigate-extras route. Most routes
 * first hand an OpenAction to the presenter through showScreen, then select a bottom item, and
 * navigate only when the current destination defines the needed action. The presenter built in
 * injectDependencies also keeps a pending continuation, which handleResult or a
 * NATIVE_BOOSTER_RESPONSE dialog event runs later.
 */
package code.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Y
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ActionOpenDisableAds
import code.AntivirusCleanerApp
import code.data.BatterySaveRecommendationType
import code.data.TrashType
import code.data.VPNCustomNotificationType
import code.databinding.ActivityMainBinding
import code.di.TaskFactory
import code.jobs.tasks.vpn.GetUserTask
import code.ui._base.BaseNavActivity
import code.ui._base.ParameterizedSupplier
import code.ui._base.support.SupportTarget
import code.ui.dialogs.ApologiesForAdDialog
import code.ui.dialogs.SimpleDialog
import code.ui.dialogs.SimpleMascotDialog
import code.ui.dialogs.SmartPanelTurnedOnDialog
import code.ui.main_optimization._self.BatteryAction
import code.ui.main_optimization._self.BatteryDrainingAppsAction
import code.ui.main_optimization._self.OptimizationActionFactory
import code.ui.main_optimization._self.OptimizationFragment
import code.ui.widget.recommendation.RecommendationCallbacks
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.consts.ArgKeys
import code.utils.consts.NavigateTarget
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypedDialogOwner
import code.utils.interfaces.TypeListener
import code.utils.managers.LaunchAppManager
import code.utils.managers.SmartPanelManager
import code.utils.managers.SourceTracker
import code.utils.managers.SourceTracker.Source.*
import code.utils.notifications.NotificationType
import code.utils.tools.PreferenceStore
import code.utils.tools.Tools
import code.view_model.OpenActionViewModel
import code.view_model.OpenActionViewModel.OpenAction
import code.view_model.OpenActionViewModel.OpenAntivirusResults
import code.view_model.OpenActionViewModel.OpenAntivirusScan
import code.view_model.OpenActionViewModel.OpenBatteryDrainingApps
import code.view_model.OpenActionViewModel.OpenBatterySaveRecommendation
import code.view_model.OpenActionViewModel.OpenFileManager
import code.view_model.OpenActionViewModel.OpenLanguageScreen
import code.view_model.OpenActionViewModel.OpenLockApps
import code.view_model.OpenActionViewModel.OpenLockSettings
import code.view_model.OpenActionViewModel.OpenNotificationsSettings
import code.view_model.OpenActionViewModel.OpenPcFiles
import code.view_model.OpenActionViewModel.OpenRealTimeProtection
import code.view_model.OpenActionViewModel.OpenRealTimeProtectionWithScan
import code.view_model.OpenActionViewModel.OpenSmartControlPanel
import code.view_model.OpenActionViewModel.OpenVirusThreatsListFragmentFromNotification
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belreren.ads_sdk_manager.AdsManager
import code.utils.lastTimeShowApologiesForAdDialog

/**
 * Implements the presenter, recommendation and dialog-type callbacks so that each of them can
 * drive navigation from this single activity.
 */
class MainActivity : BaseNavActivity<ViewBinding>(), MainCallbacks, SupportTarget, RecommendationCallbacks, TypeListener {

    /**
     * The getter gets its own JVM name because the default one would clash with the getPresenter
     * override below. Only injectDependencies assigns this, so any read through getPresenter
     * before that call throws UninitializedPropertyAccessException.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: MainView
    override fun getBottomNavId(): Int = R.id.nav_view
    override fun getNavHostFragmentId(): Int = R.id.nav_host_fragment
    override fun getAppBarLayoutId(): Int = R.id.appBar
    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Stays null until an entry route assigns it. Most notification and smart panel branches set
     * the value that matches their type before navigating, and getSortMode returns it.
     */
    var openSource: SourceTracker.Source? = null

    /**
     * Read afresh from the companion's getTAG on every access, and used for every log and crash
     * report here.
     */
    private val logTag: String
        get() = getTAG()

    override fun getSortMode(): SourceTracker.Source? = openSource

    /**
     * Registered in a property initializer, so it exists before the activity is created, as the
     * result API requires. The grant result is ignored. onTypeRemoved launches it when the
     * notification explanation dialog closes.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    /**
     * Depends on injectDependencies having already set presenter, because getPresenter reads the
     * lateinit field.
     */
    override fun attachView() {
        getPresenter().attachView(this)
    }

    /**
     * Builds the presenter from the view model factory and a GetUserTask over the network service.
     * It replaces any presenter created earlier.
     */
    override fun injectDependencies(component: TaskFactory) {
        val appComponent = component.appComponent
        presenter = MainPresenter(
            appComponent.viewModelFactory.get(),
            GetUserTask(appComponent.networkService.get())
        )
    }

    /**
     * Tags the dialog as MAIN_NOTIFICATION. When it is removed, onTypeRemoved asks for the
     * notification permission on Android 13 and higher.
     */
    override fun showNotificationsExplanation() {
        val title = FileSizeHelper.getString(R.string.notifications)
        val message = FileSizeHelper.getString(R.string.notification_explanation_dialog_description)
        val requestText = FileSizeHelper.getString(R.string.request)
        SimpleDialog.show(this, DialogType.MAIN_NOTIFICATION, title, message, requestText, null, false)
    }

    /**
     * Each route that handles the launch returns early, so at most one of the routes below opens a
     * screen on creation.
     */
    override fun setupNavigation(savedInstanceState: Bundle?) {
        super.setupNavigation(savedInstanceState)

        // The && short-circuits, so the reboot check runs only while LaunchAppManager reports the
        // service active. That check clears its stored settings whenever it runs. A true result
        // means cleanup navigation has already happened.
        if (LaunchAppManager.isServiceActive()
            && checkNeedOpenTrashAfterReboot()
        ) {
            return
        }

        // The smart panel is disabled before the language screen opens inside the more section.
        if (intent.getBooleanExtra("IS_CHANGE_LANGUAGE", false)) {
            SmartPanelManager.disable()
            openMoreSection(OpenLanguageScreen)
            return
        }

        // Matches launches from the system's per-app notification settings. A missing categories
        // set compares as not true and skips this route.
        if (intent.categories?.contains("android.intent.category.NOTIFICATION_PREFERENCES") == true) {
            openSource = OPEN_FROM_SYSTEM_NOTIFICATION_SETTING

            Tools.Static.log(logTag, "Open from notification preferences")
            openMoreSection(OpenNotificationsSettings)
            return
        }

        checkStartFromNotification(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the screen only on first creation. A recreation with saved state, for example
        // after rotation, does not report it again.
        if (savedInstanceState == null) PreferenceStore.onScreenCreated(logTag)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later intents only go through the navigate-target route. Notification extras on a new
        // intent are not dispatched here.
        handleNavigateIntent(intent)
    }

    /**
     * Reads SETTINGS_TYPE first, then TYPE_NOTIFICATION, and falls back to handleNavigateIntent
     * when neither names a notification route.
     */
    private fun checkStartFromNotification(intent: Intent?) {
        if (intent == null) return
        // An intent without extras is still passed on, and handleNavigateIntent returns at once
        // when extras are missing.
        val extras = intent.extras ?: run {
            handleNavigateIntent(intent)
            return
        }

        // The empty default means a missing key skips this block. Any non-empty value other than
        // LOCK_SETTINGS is only logged as a crash and opens nothing.
        val notificationType = extras.getString("SETTINGS_TYPE", "")
        if (notificationType.length > 0) {
            extras.remove("SETTINGS_TYPE")
            when (notificationType) {
                "LOCK_SETTINGS" -> {
                    openMoreSection(OpenLockSettings)
                }
                else -> {
                    val excText = "ERROR!!! forgot to add type handling to when in fun checkStartFromNotification()"
                    Tools.Static.logCrash(logTag, excText, Throwable())
                }
            }
            return
        }

        // A missing TYPE_NOTIFICATION key becomes "DEFAULT". The DEFAULT result means the intent
        // is not a notification tap, so it is treated as a navigate intent.
        val id = NotificationType.fromName(extras.getString("TYPE_NOTIFICATION", "DEFAULT"))
        if (NotificationType.DEFAULT == id) {
            handleNavigateIntent(intent)
            return
        }
        Tools.Static.log(logTag, "Open from notification: $id")

        extras.remove("TYPE_NOTIFICATION")

        // everything outside the smart panel entries is cancelled once opened
        val (first, last) = NotificationType.SMART_PANEL to NotificationType.SMART_PANEL_VPN_ITEM
        // The range is inclusive. A type whose code equals either end, or lies between them, keeps
        // its notification, and any other type's notification is cancelled.
        if (first.typeCode > id.typeCode || id.typeCode > last.typeCode) {
            id.cancelNotification()
        }

        // Each branch sets openSource, when it sets one, before navigating, so the opened screen
        // can read the source through getSortMode.
        when (id) {
            NotificationType.CLEAR_CACHE -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_CACHE
                navigateTo(OptimizationActionFactory.createClearCacheAction(1, true, true))
            }
            NotificationType.CLEAR_APP_DATA -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_APP_DATA
                navigateTo(OptimizationActionFactory.createClearAppDataAction(1, true, true))
            }
            NotificationType.CLEAR_LARGE_FILES -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_LARGE_FILES
                navigateTo(OptimizationActionFactory.createClearLargestFilesAction(1, true, true))
            }
            NotificationType.CLEAR_DUPLICATE_FILES -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_DUPLICATE_FILES
                navigateTo(OptimizationActionFactory.createClearDuplicateFilesAction(1, true, true))
            }
            NotificationType.CLEAR_SCREENSHOTS -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_SCREENSHOTS
                navigateTo(OptimizationActionFactory.createClearScreenshotsAction(1, true, true))
            }
            NotificationType.CLEAR_DOWNLOADS -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_DOWNLOADS
                navigateTo(OptimizationActionFactory.createClearDownloadsAction(1, true, true))
            }
            NotificationType.CLEAR_APKS -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_APKS
                navigateTo(OptimizationActionFactory.createActionWithArgs(true, null, true, 5))
            }
            NotificationType.CLEAR_UNUSED_APPS -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_UNUSED_APPS
                navigateTo(OptimizationActionFactory.createClearUnusedAppsAction(1, true, true))
            }
            NotificationType.CLEAR_TRASH_BIN -> {
                openSource = OPEN_FROM_NOTIFICATION_CLEAR_TRASH_BIN
                navigateTo(OptimizationActionFactory.createClearTrashBinAction(1, true, true))
            }
            NotificationType.RUNNING_APPS -> {
                openSource = OPEN_FROM_NOTIFICATION_RUNNING_APPS
                navigateTo(OptimizationActionFactory.createAccelerationAction(1, true, true))
            }
            NotificationType.BATTERY_CHARGE_CONSUMPTION -> {
                openSource = OPEN_FROM_NOTIFICATION_BATTERY_CONSUMPTION
                // Uses the battery section helper, which navigates directly instead of selecting a
                // bottom item.
                openBatterySection(OpenBatteryDrainingApps)
            }
            NotificationType.ANTIVIRUS -> {
                openSource = OPEN_FROM_NOTIFICATION_ANTIVIRUS
                openProtectionFromNotification(null)
            }
            NotificationType.VPN -> {
                openSource = OPEN_FROM_NOTIFICATION_VPN
                val args = Bundle()
                setSelectedNavItem(R.id.vpn_graph, true)
                val navOptions = NavOptions.Builder().build()
                // Navigation happens only if the current destination defines this action.
                // Otherwise only the VPN bottom item gets selected.
                if (navController.currentDestination?.getAction(R.id.action_open_section_vpn_from_notification) != null) {
                    navController.navigate(R.id.action_open_section_vpn_from_notification, args, navOptions)
                }
            }
            NotificationType.RETENTION -> {
                openSource = OPEN_FROM_NOTIFICATION_RETENTION
                openProtectionFromNotification(null)
            }
            NotificationType.VPN_IMPORTANT, NotificationType.VPN_RECOMMENDATION -> {
                openSource = OPEN_FROM_NOTIFICATION_VPN

                val bundle = extras.getBundle("PAYLOAD_NOTIFICATION")
                // When the payload or key is missing, the type defaults to VPN_CONNECT. Only the
                // connecting and disabled types queue a VPN screen, and every other type just
                // opens the section.
                val customTypeName = bundle?.getString("CUSTOM_TYPE") ?: "VPN_CONNECT"
                val customType = VPNCustomNotificationType.parseByName(customTypeName)
                val args = Bundle()

                when (customType) {
                    VPNCustomNotificationType.VPN_CONNECTING -> {
                        // While connecting, the queued screen is the stop-connection one. When the
                        // VPN is disabled, it is the start-connection one.
                        getPresenter().showScreen(OpenActionViewModel.OpenVpnToStopConnect)
                    }
                    VPNCustomNotificationType.VPN_DISABLE -> {
                        getPresenter().showScreen(OpenActionViewModel.OpenVpnToStartConnect)
                    }
                    else -> {}
                }

                setSelectedNavItem(R.id.vpn_graph, true)
                val navOptions = NavOptions.Builder().build()
                if (navController.currentDestination?.getAction(R.id.action_open_section_vpn_from_notification) != null) {
                    navController.navigate(R.id.action_open_section_vpn_from_notification, args, navOptions)
                }
            }
            NotificationType.WEB_SERVER -> {
                openSource = OPEN_FROM_NOTIFICATION_WEB_SERVER
                openMoreSection(OpenPcFiles)
            }
            NotificationType.AFTER_INSTALL_APP -> {
                // The path list may be absent, in which case a null array is passed on.
                val pathList = extras.getBundle("PAYLOAD_NOTIFICATION")?.getStringArrayList("PATH_LIST")
                openSource = OPEN_FROM_NOTIFICATION_AFTER_INSTALL_APP
                navigateTo(OptimizationActionFactory.createActionWithArgs(true, pathList?.toTypedArray(), false, 9))
            }
            NotificationType.AFTER_UNINSTALL_APP -> {
                openSource = OPEN_FROM_NOTIFICATION_AFTER_UNINSTALL_APP
                navigateTo(OptimizationActionFactory.createClearCacheAction(5, true, false))
            }
            NotificationType.BATTERY_MAX_CHARGE -> {
                openSource = OPEN_FROM_NOTIFICATION_BATTERY_MAX
                openBatterySection(OpenBatterySaveRecommendation(BatterySaveRecommendationType.MAX_CHARGE))
            }
            NotificationType.BATTERY_MIN_CHARGE -> {
                openSource = OPEN_FROM_NOTIFICATION_BATTERY_MIN
                openBatterySection(OpenBatterySaveRecommendation(BatterySaveRecommendationType.MIN_CHARGE))
            }
            NotificationType.BATTERY_HOT -> {
                openSource = OPEN_FROM_NOTIFICATION_BATTERY_HOT
                openBatterySection(OpenBatterySaveRecommendation(BatterySaveRecommendationType.HOT))
            }
            NotificationType.BATTERY_COLD -> {
                openSource = OPEN_FROM_NOTIFICATION_BATTERY_COLD
                openBatterySection(OpenBatterySaveRecommendation(BatterySaveRecommendationType.COLD))
            }
            NotificationType.SUGGEST_CHECK_AFTER_INSTALL -> {
                openSource = OPEN_FROM_NOTIFICATION_ANTIVIRUS
                openProtectionFromRecommendation(OpenAntivirusScan)
            }
            NotificationType.REAL_TIME_PROTECTION_TREATS -> {
                openSource = OPEN_FROM_NOTIFICATION_REAL_TIME_PROTECTION_TREATS
                openProtectionFromNotification(OpenRealTimeProtectionWithScan)
            }
            NotificationType.FIND_VIRUS -> {
                openSource = OPEN_FROM_NOTIFICATION_ANTIVIRUS
                // A missing package name becomes an empty string rather than null.
                val packageName = extras.getBundle("PAYLOAD_NOTIFICATION")?.getString("EXTRA_PACKAGE_NAME") ?: ""
                openProtectionFromNotification(OpenVirusThreatsListFragmentFromNotification(packageName))
            }
            NotificationType.APPLOCK_FOR_NEW_APPS -> {
                val appName = extras.getBundle("PAYLOAD_NOTIFICATION")?.getString("EXTRA_INSTALLED_APP_NAME") ?: ""
                openSource = OPEN_FROM_NOTIFICATION_LOCK_APPS
                openProtectionFromNotification(OpenLockApps(appName))
            }
            NotificationType.GROUP_NOTIFICATIONS_BY_APP -> {
                openSource = OPEN_FROM_NOTIFICATION_GROUP_NOTIFICATIONS_BY_APP
                // The already-grouped list opens when grouping is enabled. Otherwise the grouping
                // setup screen opens.
                if (AppSettings.getGroupNotificationsEnabled().value) {
                    openProtectionFromNotification(OpenActionViewModel.OpenGroupedNotifications)
                } else {
                    openProtectionFromNotification(OpenActionViewModel.OpenGroupNotifications)
                }
            }
            NotificationType.REBOOT_ACCESSIBILITY_SERVICE -> {
                // Runs the post-reboot cleanup. If there was nothing to open, the intent is tried
                // as a navigate intent.
                if (!checkNeedOpenTrashAfterReboot()) handleNavigateIntent(intent)
            }
            NotificationType.SMART_PANEL -> {
                openSource = OPEN_FROM_SMART_PANEL
                openMoreSection(OpenSmartControlPanel)
            }
            NotificationType.SMART_PANEL_CLEAR_CACHE_ITEM -> {
                openSource = OPEN_FROM_SMART_PANEL_CLEAR_CACHE
                navigateTo(OptimizationActionFactory.createClearCacheAction(1, true, true))
            }
            NotificationType.SMART_PANEL_RUNNING_APPS_ITEM -> {
                openSource = OPEN_FROM_SMART_PANEL_RUNNING_APPS
                navigateTo(OptimizationActionFactory.createAccelerationAction(1, true, true))
            }
            NotificationType.SMART_PANEL_BATTERY_ITEM -> {
                openSource = OPEN_FROM_SMART_PANEL_BATTERY
                val openAction = OpenActionViewModel.OpenBatteryDrainingApps
                // Unlike openBatterySection, this passes true as the third flag, and it queues the
                // draining-apps screen before navigating.
                val action = BatteryDrainingAppsAction(false, false, true)
                getPresenter().showScreen(openAction)
                navigateTo(action)
            }
            NotificationType.SMART_PANEL_ANTIVIRUS_ITEM -> {
                openSource = OPEN_FROM_SMART_PANEL_ANTIVIRUS
                openProtectionFromNotification(null)
            }
            NotificationType.SMART_PANEL_LOCK_APPS_ITEM -> {
                openSource = OPEN_FROM_SMART_PANEL_LOCK_APPS
                openProtectionFromNotification(OpenLockApps())
            }
            NotificationType.SMART_PANEL_NOTIFICATION_GROUPING_ITEM -> {
                openSource = OPEN_FROM_SMART_PANEL_NOTIFICATION_GROUPING
                if (AppSettings.getGroupNotificationsEnabled().value) {
                    openProtectionFromNotification(OpenActionViewModel.OpenGroupedNotifications)
                } else {
                    openProtectionFromNotification(OpenActionViewModel.OpenGroupNotifications)
                }
            }
            NotificationType.SMART_PANEL_VPN_ITEM -> {
                openSource = OPEN_FROM_SMART_PANEL_VPN
                val args = Bundle()
                setSelectedNavItem(R.id.vpn_graph, true)
                val navOptions = NavOptions.Builder().build()
                if (navController.currentDestination?.getAction(R.id.action_open_section_vpn_from_notification) != null) {
                    navController.navigate(R.id.action_open_section_vpn_from_notification, args, navOptions)
                }
            }
            else -> {}
        }
    }

    /**
     * Handles intents built by createNavigateIntent. Names that are missing, empty or unknown are
     * ignored without logging.
     */
    fun handleNavigateIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val targetName = extras.getString(ArgKeys.NAVIGATE_TO.name)
        if (targetName.isNullOrEmpty()) return
        val target = NavigateTarget.allTargets.firstOrNull { it.name == targetName } ?: return
        Tools.Static.log(logTag, "Got navigation intent: $target")

        // The flag has three states: null when the key is absent, so that a default can be applied
        // below.
        val needShowAd: Boolean? =
            if (extras.containsKey("NEED_SHOW_AD"))
                extras.getBoolean("NEED_SHOW_AD")
            else
                null

        // the first eight targets open the optimization section
        if (target.ordinal in 0..7) {
            // Example: a target with ordinal 7 navigates, while ordinal 8 or higher is ignored.
            // When NEED_SHOW_AD is absent, needShowAd is null and becomes true.
            navigateTo(OptimizationFragment.navigationFor(target, needShowAd ?: true))
        }
    }

    /**
     * Shows the mascot dialog suggesting the user share the app, tagged SIMPLE_MASCOT_SHARE_APP.
     */
    override fun showEmptyState() {
        val s1 = FileSizeHelper.getString(R.string.hello)
        val s2 = FileSizeHelper.getString(R.string.share_app_suggestion)
        val s3 = FileSizeHelper.getString(R.string.share)
        SimpleMascotDialog.show(this, DialogType.SIMPLE_MASCOT_SHARE_APP, s1, s2, s3)
    }

    override fun onTypeAdded(type: DialogType) {
        TypeListener.Helper.validateType(type)
    }

    /**
     * A NATIVE_BOOSTER_RESPONSE event runs the continuation that handleResult left stored while
     * its dialog was shown.
     */
    override fun onTypeRequested(type: DialogType) {
        TypedDialogOwner.Helper.logTypeEvent(this, type)
        when (type) {
            DialogType.NATIVE_BOOSTER_RESPONSE -> getPresenter().runPendingAction()
            else -> Unit
        }
    }

    /**
     * Reacts when a dialog closes: the notification explanation triggers the permission request,
     * and the overlay dialog opens the system overlay settings.
     */
    override fun onTypeRemoved(type: DialogType) {
        when (type) {
            DialogType.MAIN_NOTIFICATION -> if (Tools.Static.isAndroid13OrHigher()) permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            DialogType.OPEN_OVERLAY_SETTINGS_PERMANENTLY -> Tools.Static.openOverlaySettings(this)
            else -> Unit
        }
    }

    /**
     * Unguarded: NavController throws IllegalArgumentException if the current destination cannot
     * reach these directions.
     */
    fun navigateTo(directions: NavDirections) {
        navController.navigate(directions)
    }

    /**
     * Recommendation callback that opens the VPN section through the recommendation action, again
     * only when the current destination defines that action.
     */
    override fun onRefresh() {
        val args = Bundle()
        setSelectedNavItem(R.id.vpn_graph, true)
        val navOptions = NavOptions.Builder().build()
        if (navController.currentDestination?.getAction(R.id.action_open_section_vpn_from_recommendation) != null) {
            navController.navigate(R.id.action_open_section_vpn_from_recommendation, args, navOptions)
        }
    }

    /**
     * Each of the following recommendation callbacks maps to a single section: file manager,
     * antivirus results, real-time protection, lock apps, PC files, smart panel, and the
     * protection section with no queued screen.
     */
    override fun onDismiss() {
        openMoreSection(OpenFileManager)
    }

    override fun onExpand() {
        openProtectionFromRecommendation(OpenAntivirusResults)
    }

    override fun onSwipeLeft() {
        openProtectionFromRecommendation(OpenRealTimeProtection)
    }

    override fun onAttach() {
        openProtectionFromRecommendation(OpenLockApps())
    }

    override fun onDetach() {
        openMoreSection(OpenPcFiles)
    }

    override fun onSwipeRight() {
        openMoreSection(OpenSmartControlPanel)
    }

    override fun onReset() {
        openProtectionFromRecommendation(null)
    }

    /**
     * Any failure to show the dialog is swallowed by runCatching, and nothing else happens.
     */
    override fun showSmartPanelTurnedOnDialog() {
        val transaction = getTransaction()
        val dialog = SmartPanelTurnedOnDialog()
        runCatching {
            dialog.show(this, transaction)
        }
    }

    /**
     * Stores the supplier as the pending action first, then either shows the apology dialog or
     * runs the action at once.
     */
    override fun handleResult(
        continuationLogic: String,
        supplier: ParameterizedSupplier
    ) {
        getPresenter().setPendingAction { supplier() }

        val manager: AdsManager = AntivirusCleanerApp.getAdsManager()
        // The dialog appears only while an ad network is on and the stored timestamp is still 0.
        // Because the timestamp is set to the current time below, it is shown at most once.
        val dialog = if ((manager.isAdMobOn || manager.isYandexOn) && AppSettings.lastTimeShowApologiesForAdDialog == 0L) {
            val transaction = getTransaction()
            val apologiesDialog = ApologiesForAdDialog()
            runCatching {
                val argumentsBuilder = Bundle()
                argumentsBuilder.putString("EXTRA_TEXT_CONTINUATION_LOGIC", continuationLogic)
                apologiesDialog.arguments = argumentsBuilder
                // The timestamp is stored before showing, so a show that fails inside runCatching
                // still counts as shown. The dialog object is returned either way, which leaves
                // the action pending.
                AppSettings.lastTimeShowApologiesForAdDialog = System.currentTimeMillis()
                apologiesDialog.showDialog(this, transaction)
            }
            apologiesDialog
        } else {
            null
        }

        // Without the dialog the continuation runs at once; otherwise it stays stored for a later
        // runPendingAction.
        if (dialog == null) {
            getPresenter().runPendingAction()
        }
    }

    /**
     * Queues the optional screen, selects the more tab, then navigates only if the current
     * destination defines the open-more action.
     */
    fun openMoreSection(openAction: OpenAction?) {
        val args = Bundle()
        openAction?.let { getPresenter().showScreen(it) }
        setSelectedNavItem(R.id.more_graph, true)
        val navOptions = NavOptions.Builder().build()
        if (navController.currentDestination?.getAction(R.id.action_open_section_more) != null) {
            navController.navigate(R.id.action_open_section_more, args, navOptions)
        }
    }

    /**
     * Does not select a bottom item, and it navigates without checking that the current
     * destination defines the action.
     */
    fun openBatterySection(openAction: OpenAction?) {
        val action = BatteryDrainingAppsAction(false, false, false)
        openAction?.let { getPresenter().showScreen(it) }
        navigateTo(action)
    }

    /**
     * Same steps as openProtectionFromRecommendation, differing only in the navigation action
     * used.
     */
    fun openProtectionFromNotification(openAction: OpenAction?) {
        val args = Bundle()
        openAction?.let { getPresenter().showScreen(it) }
        setSelectedNavItem(R.id.protection_graph, true)
        val navOptions = NavOptions.Builder().build()
        if (navController.currentDestination?.getAction(R.id.action_open_section_protection_from_notification) != null) {
            navController.navigate(R.id.action_open_section_protection_from_notification, args, navOptions)
        }
    }

    fun openProtectionFromRecommendation(openAction: OpenAction?) {
        val args = Bundle()
        openAction?.let { getPresenter().showScreen(it) }
        setSelectedNavItem(R.id.protection_graph, true)
        val navOptions = NavOptions.Builder().build()
        if (navController.currentDestination?.getAction(R.id.action_open_section_protection_from_recommendation) != null) {
            navController.navigate(R.id.action_open_section_protection_from_recommendation, args, navOptions)
        }
    }

    /**
     * Reads the stored trash type as an ordinal with a default of -1. Example: -1, or any index
     * past the entries, makes getOrNull return null, which goes to the else branch, is logged as a
     * crash, and returns false.
     */
    fun checkNeedOpenTrashAfterReboot(): Boolean {
        return try {
            val type =
                TrashType.Type.entries.getOrNull(
                    AppSettings.SettingKey.AFTER_REBOOT_TRASH_TYPE.getInt(-1)
                )
            when (type) {
                TrashType.Type.CACHE,
                TrashType.Type.APP_CACHE_SIMPLE,
                TrashType.Type.APP_CACHE_WITH_SIZE,
                TrashType.Type.HIDDEN_CACHE -> {
                    navigateTo(
                        OptimizationActionFactory.createClearCacheAction(1, true, false)
                    )
                    true
                }
                TrashType.Type.ACCELERATION -> {
                    navigateTo(
                        OptimizationActionFactory.createAccelerationAction(1, true, false)
                    )
                    true
                }
                TrashType.Type.BATTERY_OPTIMIZE -> {
                    // Battery cleanup after reboot goes straight to BatteryAction rather than
                    // through openBatterySection.
                    navigateTo(
                        BatteryAction(false, true, false)
                    )
                    true
                }
                else -> {
                    val excText = "ERROR!!! forgot to add type handling to when in fun checkNeedOpenTrashTypeSectionAfterReboot()"
                    Tools.Static.logCrash(logTag, excText, Throwable())
                    false
                }
            }
        } catch (error: Throwable) {
            Tools.Static.logCrash(logTag, "ERROR!!! checkNeedOpenTrashTypeSectionAfterReboot()", error)
            false
        }.also {
            AppSettings.SettingKey.START_TIME_FOR_REBOOT.setLong(null)
            AppSettings.SettingKey.AFTER_REBOOT_TRASH_TYPE.setInt(null)
            NotificationType.REBOOT_ACCESSIBILITY_SERVICE.cancelNotification()
        }
    }

    override fun getPresenter(): MainView {
        return presenter
    }

    /**
     * Tells the presenter that the disable-ads screen is opening, then navigates there with the
     * given source.
     */
    override fun setTitle(source: String) {
        getPresenter().onOpenDisableAds()
        val action = ActionOpenDisableAds(true, source)

        navigateTo(action)
    }

    /**
     * Inflates the layout and checks the four required views in order: app bar, nav host, bottom
     * navigation, toolbar. The first one missing is named in the thrown exception.
     */
    override fun getViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.appBar
        val appBar: AppBarLayout? = Y.j(view, R.id.appBar)
        if (appBar != null) {
            // The root must be a LinearLayout. Any other root throws ClassCastException here.
            val layout = view as LinearLayout
            missingId = R.id.nav_host_fragment
            val navHostFragment: FragmentContainerView? = Y.j(view, R.id.nav_host_fragment)
            if (navHostFragment != null) {
                missingId = R.id.nav_view
                val navView: BottomNavigationView? = Y.j(view, R.id.nav_view)
                if (navView != null) {
                    missingId = R.id.toolbar
                    val toolbar: MaterialToolbar? = Y.j(view, R.id.toolbar)
                    if (toolbar != null) {
                        // Only the root and the bottom navigation view go into the binding. The
                        // other found views are just checked to exist.
                        return ActivityMainBinding(layout, navView)
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Casts the stored binding to ActivityMainBinding, which getViewBinding returns. The call
     * creates the badge for that menu item if needed, then shows or hides it.
     */
    override fun setItemChecked(itemId: Int, visible: Boolean) {
        val badgeDrawable = (layout as ActivityMainBinding).navView.getOrCreateBadge(itemId)
        badgeDrawable.setVisible(visible)
    }

    /**
     * Also serves as the tag source for logTag.
     */
    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        fun newIntent(ctx: Context): Intent = Intent(ctx, MainActivity::class.java)

        /**
         * The target name is matched back by name in handleNavigateIntent. Intents built here
         * always carry NEED_SHOW_AD, so that method's default of true never applies to them.
         */
        fun createNavigateIntent(
            app: AntivirusCleanerApp,
            target: NavigateTarget,
            needShowAd: Boolean
        ): Intent {
            return Intent(app, MainActivity::class.java)
                .apply {
                    putExtra("NAVIGATE_TO", target.name)
                    putExtra("NEED_SHOW_AD", needShowAd)
                }
        }

        /**
         * The payload bundle is what the notification branches read for CUSTOM_TYPE, PATH_LIST,
         * EXTRA_PACKAGE_NAME and EXTRA_INSTALLED_APP_NAME. A null bundle adds no payload. The type
         * name is parsed back with NotificationType.fromName.
         */
        fun createNotificationIntent(
            ctx: Context,
            typeNotification: NotificationType,
            bundle: Bundle?,
        ): Intent {
            val intent = Intent(ctx, MainActivity::class.java)

            bundle?.let { intent.putExtra("PAYLOAD_NOTIFICATION", it) }

            intent.putExtra("TYPE_NOTIFICATION", typeNotification.name)
            return intent
        }
    }
}
