/*
 * Runs the protection screen: it drives the antivirus scan status, the real-time protection
 * permission and the creation of an app-lock key, through the view and three view models scoped to
 * the screen's activity. onStart matches the view to the stored scan state and subscribes to its
 * changes. When a scan is needed, it calls showStatus, which asks for the scan permission first
 * and otherwise either reuses existing results or starts a scan. refreshProtection starts the
 * database update task and a timeout check together, and both report to one CancelJobCallback
 * whose onReady picks the next step. The flags needsScan and requestPending and the cachedSession
 * deferred are mutable state that these paths share.
 */
package code.ui.main_protection._self

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ActionKeyType
import code.data.AntivirusScanResult
import code.data.AntivirusScanState
import code.data.AppFeature
import code.data.LockType
import code.data.OptionsMenuItem
import code.data.database.key.LockKeyDBRepository
import code.jobs.tasks.antivirus.CheckAntivirusDBUpdateTask
import code.ui._base.ActionsInterface
import code.ui._base.BaseActivity
import code.ui._base.BasePresenter
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.consts.ActivityRoute
import code.utils.interfaces.DialogType
import code.utils.interfaces.ResultHost
import code.utils.managers.AnalyticsManager
import code.utils.managers.FingerprintAuthManager
import code.utils.managers.ProtectionManager
import code.utils.managers.SmartPanelManager
import code.utils.permissions.PermissionLogic
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools
import code.view_model.AntivirusViewModel
import code.view_model.FeatureTabsViewModel
import code.view_model.OpenActionViewModel
import code.view_model.resetIfMatches
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProtectionPresenter2(
    viewModelFactory: ViewModelProvider.Factory,
    private val scanTask: CheckAntivirusDBUpdateTask,
    val lockKeyDBRepository: LockKeyDBRepository
) : BasePresenter<ProtectionView>(), ProtectionPresenter, ResultHost, ActionsInterface {

    companion object {
        /**
         * Saves the real-time protection switch. Enabling also turns on the smart panel, sets
         * auto-scan to the inverse of whether protection is granted and shows a success message;
         * disabling only writes the setting.
         */
        private fun setRealTimeProtection(presenter: ProtectionPresenter2, enabled: Boolean) {
            if (enabled) {
                AppSettings.SettingKey.REAL_TIME_PROTECTION_ENABLE.setValue(true)
                SmartPanelManager.enable()
                presenter.view?.setAutoScanEnabled(!ProtectionManager.INSTANCE.isRealTimeProtectionGranted())
                presenter.view?.showMessage(FileSizeHelper.getString2(R.string.protection_successfully_enabled), false)
            } else {
                AppSettings.SettingKey.REAL_TIME_PROTECTION_ENABLE.setValue(false)
            }
        }
    }

    /**
     * Resolved on first access from the view's activity. If there is no view or activity at that
     * moment, lazy stores the null and returns it for the rest of the presenter's lifetime.
     */
    private val protectionViewModel: OpenActionViewModel? by lazy {
        basePresenterActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(OpenActionViewModel::class.java)
        }
    }
    private val scanViewModel: AntivirusViewModel? by lazy {
        basePresenterActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(AntivirusViewModel::class.java)
        }
    }
    private val appFeatureViewModel: FeatureTabsViewModel? by lazy {
        basePresenterActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(FeatureTabsViewModel::class.java)
        }
    }

    /**
     * Order matters: onItemAction maps position 0 to the graphic key and position 1 to the
     * password key.
     */
    private val optionsItems by lazy { listOf(OptionsMenuItem.CREATE_GRAPH_KEY, OptionsMenuItem.CREATE_PASSWORD_KEY) }

    private fun basePresenterActivity(): BaseActivity<*>? {
        return view?.getBaseActivity()
    }

    /**
     * While true, showStatus goes through refreshProtection, which updates the database first;
     * once false, it restarts the scan directly.
     */
    private var needsScan = true
    private var lockManager: FingerprintAuthManager? = null
    /**
     * Both jobs are kept so that onCreate can cancel them while they are still active.
     */
    var lockAppsJob: Job? = null
    var scanJob: Job? = null

    private val currentSection = AnalyticsManager.AnalyticsEvent.PROTECTION_SECTION
    fun getSection(): AnalyticsManager.AnalyticsEvent {
        return currentSection
    }

    /**
     * Only enabling does anything: progress is hidden when the current result needs no scan and
     * none is running.
     */
    override fun setScanEnabled(enabled: Boolean) {
        if (enabled) {
            scanViewModel?.run {
                (state.value as? AntivirusScanResult)?.let {
                    if (it.isNeedScan().not() && it.isScanningInProgress().not()) {
                        view?.hideProgress()
                    }
                }
            }
        }
    }

    override fun trackScreen() {
        getSection().send()
    }

    /**
     * Set when the database check reports not ready, or when loading ends. While it is set, a
     * later ready report in onReady only dismisses the dialog and does not start a scan.
     */
    private var requestPending = false

    /**
     * The message doubles as the continuation key that runIfAllowed passes on for users who are
     * not premium.
     */
    override fun showConfirmDialog(message: String, onConfirm: (() -> Unit)?) {
        runIfAllowed(message) {
            onConfirm?.invoke()
        }
    }

    /**
     * Checking requests the real-time permissions, whose callbacks in onPermissionRequest set the
     * lock control. Unchecking enables the lock control directly.
     */
    override fun switchFeature(checked: Boolean) {
        if (checked) {
            requestPermission(PermissionLogic.RTP_PERMISSIONS_CODE, null)
        } else {
            view?.setLockEnabled(true)
        }
    }

    /**
     * Only an OK result that carries data is parsed into the key repository; a cancelled or empty
     * result leaves the view unchanged.
     */
    override fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            LockAppsTools.parseLockKeyData(refreshStatusScope(), data, lockKeyDBRepository)
            view?.setRealTimeEnabled(false)
        }
    }

    /**
     * The key-type group is always added; the fingerprint settings group is added only when a lock
     * manager exists and reports biometrics available.
     */
    private fun showOptions() {
        val items = arrayListOf<Pair<String, List<OptionsMenuItem>>>()
        items.add(FileSizeHelper.getString2(R.string.choose_key_type_title) to optionsItems)
        lockManager?.takeIf { it.isBiometricAvailable() }
            ?.let { items.add(FileSizeHelper.getString2(R.string.settings_section_additional) to listOf(OptionsMenuItem.FINGERPRINT_SETTINGS)) }
        view?.showThreatList(items)
    }

    /**
     * If a key exists, it shows the permission request when biometrics are available and the key
     * options otherwise; if no key exists, it enables real-time.
     */
    override fun refreshStatus() {
        refreshStatusScope()?.launch {
            // Awaits the deferred that was current at launch, so if onResume later swaps in a new
            // one, this coroutine still waits on the old one.
            val keyExists = cachedSession.await()
            withMainContext {
                if (keyExists) {
                    if (lockManager?.isBiometricAvailable() == true) view?.showPermissionRequest()
                    else showOptions()
                } else {
                    view?.setRealTimeEnabled(true)
                }
            }
        }
    }

    /**
     * f only decides the not-ready path: false shows the update-needed title, and true queues this
     * method again through the view.
     */
    fun refreshProtection(f: Boolean) {
        view?.setProtectionActive(true)

        // Example: the task reports false with f = true, so requestPending becomes true and a
        // RefreshProtectionAction is queued. A later true report then only dismisses the dialog,
        // because requestPending is still set.
        val onReady: (Boolean) -> Unit = {
            if (it.not()) {
                requestPending = true
                if (!f) {
                    showStatusTitle(ProtectionType.NEED_UPDATE_DB)
                } else {
                    view?.runWhenReady(RefreshProtectionAction(this, f))
                }
            } else if (requestPending) {
                view?.dismissDialog()
            } else {
                // Cleared before the restart so that the next showStatus restarts the scan
                // directly instead of refreshing the database again.
                needsScan = false
                showStatusTitle(ProtectionType.PENDING)
                scanViewModel?.restartScan()
            }
        }

        val holder = CancelJobCallback(this, onReady)
        scanJob = scanTask.start(
            scope = refreshStatusScope(),
            onSuccess = TaskResultHandler(holder, this),
            onFailure = TaskFailureHandler(holder, this)
        )
        // Runs alongside the update task and reports to the same holder.
        lockAppsJob = launchInScope { CheckDbUpdateTimeout(holder, this@ProtectionPresenter2).run() }
    }

    /**
     * Loading clears needsScan, so the showStatus call that follows skips the database refresh.
     * Once the permission is granted, it shows the pending title and restarts the scan. When
     * loading ends, a pending request is marked and the dialog is dismissed once the view is
     * ready.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            needsScan = false
            requestPending = false
            showStatus(true, true, "", false)
        } else {
            requestPending = true
            view?.runWhenReady {
                view?.dismissDialog()
            }
        }
    }

    override fun onRetry() {
        lockManager?.startFingerprintAuth(true)
    }

    /**
     * Applies the same type to all four categories, each with a count of 0.
     */
    override fun showStatusTitle(type: ProtectionType) {
        view?.showDetailDialog(ScanCategory.VULNERABILITY, type, 0)
        view?.showDetailDialog(ScanCategory.CONFIDENTIALITY, type, 0)
        view?.showDetailDialog(ScanCategory.VIRUS, type, 0)
        view?.showDetailDialog(ScanCategory.TOTAL, type, 0)
    }

    /**
     * Positions below the list size start CreateOrChangeKeyActivity to create a key of the chosen
     * type and return true. Any other position flips the fingerprint setting and returns false;
     * for example, position 2 toggles PREFS_IS_FINGERPRINT_ACTIVE.
     */
    override fun onItemAction(type: DialogType, position: Int): Boolean {
        if (position < optionsItems.size) {
            val lockType = when (optionsItems.getOrNull(position)) {
                OptionsMenuItem.CREATE_GRAPH_KEY -> {
                    LockType.GRAPHIC
                }
                OptionsMenuItem.CREATE_PASSWORD_KEY -> {
                    LockType.PASSWORD
                }
                else -> {
                    Tools.logE(TAG, "Unhandled option $position")
                    return true
                }
            }
            val intent = Intent(AppProvider.app, CreateOrChangeKeyActivity::class.java)
            intent.putExtra("ACTION_TYPE", ActionKeyType.CREATE_KEY)
            intent.putExtra("LOCK_TYPE", lockType)
            Tools.startActivityForResult(view, intent, ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode)
            return true
        } else {
            AppSettings.SettingKey.PREFS_IS_FINGERPRINT_ACTIVE.setBoolean(!AppSettings.isFingerprintEnabled())
        }
        return false
    }

    override fun getActivityContext(): Context? {
        return view?.getActivity()
    }

    /**
     * Checks run in order. Without the LORLEBEX permission, the arguments are packed into a Bundle
     * and the permission is requested only while resumed, then the method returns. With current
     * data and isNeedScan false, the results are opened through runIfAllowed. Otherwise needsScan
     * chooses between refreshing the database and restarting the scan.
     */
    override fun showStatus(isNeedScan: Boolean, f: Boolean, continuationLogic: String, afterOpenDialog: Boolean) {
        if (!PermissionType.LORLEBEX.isGranted(AppProvider.app, null)) {
            if (resumed) {
                // These keys must match the ones read back in the ANTIVIRUS_SCAN_PERMISSION_CODE
                // grant callback, which replays this call with them.
                val params = Bundle().apply {
                    putBoolean("NEED_START_SCAN", isNeedScan)
                    putBoolean("NEED_SHOW_FAILURE_DIALOG", f)
                    putString("CONTINUATION_LOGIC", continuationLogic)
                    putBoolean("AFTER_OPEN_DIALOG", afterOpenDialog)
                }
                requestPermission(PermissionLogic.ANTIVIRUS_SCAN_PERMISSION_CODE, params)
            }
            return
        }

        scanViewModel?.run {
            (state.value)?.let {
                if (it.hasActualData() && !isNeedScan) {
                    // With afterOpenDialog false, runIfAllowed still runs, but the lambda opens
                    // nothing.
                    runIfAllowed(continuationLogic) {
                        if (afterOpenDialog) {
                            view?.openAntivirusResultsAfterPermission()
                        }
                    }
                    return
                }
            }
        }

        if (needsScan) {
            refreshProtection(f)
        } else {
            showStatusTitle(ProtectionType.PENDING)
            scanViewModel?.restartScan()
        }
    }

    /** The screen's lifecycle scope while it has one, else the presenter's own. */
    private fun refreshStatusScope(): CoroutineScope = getScope() ?: this

    // Completes with whether a lock key already exists
    var cachedSession: CompletableDeferred<Boolean> = CompletableDeferred()
    /**
     * Always dismisses the dialog; only true goes on to show the key options.
     */
    override fun setResult(value: Boolean) {
        view?.dismissDialog()
        if (value) {
            showOptions()
        }
    }

    /**
     * Below 100 it shows progress. At exactly 100 it shows the category's outcome from
     * getItemAt(count), except for TOTAL. Above 100 it does nothing. Example: VIRUS at 100 with
     * count 3 shows ALLOWED with 3.
     */
    fun onVulnerabilityUpdate(type: ScanCategory, progress: Int, count: Int, text: String) {
        if (progress < 100) {
            view?.showScanResult(type, progress.toFloat(), text)
        } else {
            if (progress == 100 && ScanCategory.TOTAL != type) {
                view?.showDetailDialog(type, getItemAt(count), count)
            }
        }
    }

    /**
     * Premium users run logic at once with false; all others go through runWithContinuation, keyed
     * by continuationLogic.
     */
    private fun runIfAllowed(continuationLogic: String, logic: (Boolean) -> Unit) {
        if (AppSettings.isPremiumUser) {
            logic(false)
        } else {
            runWithContinuation(continuationLogic, logic, null)
        }
    }

    /**
     * Builds a request with grant and deny callbacks for the two known codes. Any other code is
     * passed to the base class and yields null.
     */
    override fun onPermissionRequest(logic: LogicProvider, params: Bundle?): PermissionRequestBuilder? {
        return when (logic) {
            PermissionLogic.RTP_PERMISSIONS_CODE -> {
                PermissionRequestBuilder(logic).apply {
                    setCallbacks(
                        {
                            // Records when the panel was turned on, before enabling real-time
                            // protection.
                            AppSettings.SettingKey.LAST_TIME_SHOW_SMART_PANEL_TURNED_ON_DIALOG.setLong(System.currentTimeMillis())
                            setRealTimeProtection(this@ProtectionPresenter2, true)
                            view?.setLockEnabled(true)
                        },
                        {
                            setRealTimeProtection(this@ProtectionPresenter2, false)
                            view?.setLockEnabled(false)
                        }
                    )
                }
            }
            // Granting replays showStatus with the arguments saved in the Bundle; denying marks
            // every category inactive.
            PermissionLogic.ANTIVIRUS_SCAN_PERMISSION_CODE -> {
                PermissionRequestBuilder(logic).apply {
                    setCallbacks(
                        {
                            val needScan = params?.getBoolean("NEED_START_SCAN")
                            val needFailure = params?.getBoolean("NEED_SHOW_FAILURE_DIALOG")
                            val continuationLogic = params?.getString("CONTINUATION_LOGIC")
                            val afterOpenDialog = params?.getBoolean("AFTER_OPEN_DIALOG")
                            // Bundle.getBoolean returns false for a missing key, so in practice
                            // only a null params or a missing CONTINUATION_LOGIC string skips the
                            // replay.
                            if (needScan != null && needFailure != null && continuationLogic != null && afterOpenDialog != null) {
                                // A result that showStatus opens as it is came from a scan before
                                // the consent, which checked no apps: a new one starts, which the
                                // results screen follows. Otherwise showStatus starts the scan itself.
                                val opensOldResult = !needScan && scanViewModel?.state?.value?.hasActualData() == true
                                showStatus(needScan, needFailure, continuationLogic, afterOpenDialog)
                                if (opensOldResult) scanViewModel?.restartScan()
                            }
                        },
                        { showStatusTitle(ProtectionType.INACTIVE) }
                    )
                }
            }
            else -> {
                super.onPermissionRequest(logic, params)
                null
            }
        }
    }

    /**
     * Example: -1 gives INACTIVE, 0 gives NOT_ALLOWED and 5 gives ALLOWED.
     */
    override fun getItemAt(position: Int): ProtectionType {
        return when {
            position < 0 -> ProtectionType.INACTIVE
            position == 0 -> ProtectionType.NOT_ALLOWED
            else -> ProtectionType.ALLOWED
        }
    }

    /**
     * Called at the end of onStart. It hands an ActionHandler to resetIfMatches and marks the
     * antivirus feature as seen.
     */
    fun observeFeatures() {
        protectionViewModel.resetIfMatches(ActionHandler(this))
        appFeatureViewModel?.markFeatureLooked(AppFeature.ANTIVIRUS)
    }

    override fun openFeature(appFeature: AppFeature) {
        appFeatureViewModel?.markFeatureLooked(appFeature)
    }

    /**
     * True only while the current result reports a scan in progress; a missing view model or a
     * state that is not a result gives false.
     */
    override fun hasThreats(): Boolean {
        return (scanViewModel?.state?.value as? AntivirusScanResult)?.isScanningInProgress() == true
    }

    /**
     * Gates the permission request in showStatus; it starts true and onStart sets it true again.
     */
    var resumed = true

    /**
     * Sets the lock and auto-scan controls from the permission state, then reads the stored
     * result. A result still in progress shows the pending title, while a missing result or one
     * that needs a scan is reset and shown as inactive. Observers are removed before observing
     * again, so repeated starts keep one observer per owner.
     */
    override fun onStart() {
        super.onStart()

        view?.setLockEnabled(ProtectionManager.INSTANCE.isRealTimeProtectionGranted())
        view?.setAutoScanEnabled(!ProtectionManager.INSTANCE.isRealTimeProtectionGranted())

        val viewModel = scanViewModel
        viewModel?.run {
            val state = this.state
            val result = state.value as? AntivirusScanResult
            if (result != null && !result.isNeedScan()) {
                if (AntivirusScanState.IN_PROGRESS == result.getState()) {
                    showStatusTitle(ProtectionType.PENDING)
                }
            } else {
                resetScan()
                showStatusTitle(ProtectionType.INACTIVE)
            }

            (view as? LifecycleOwner)?.let {
                state.removeObservers(it)
                state.observe(it, Observer { result -> (result as? AntivirusScanResult)?.let(ScanResultHandler(this@ProtectionPresenter2)) })
            }
        }

        // The check is true for null as well as true, so a missing view model or result counts as
        // needing a scan and leads to showStatus(true, false, "", false).
        if ((scanViewModel?.state?.value as? AntivirusScanResult)?.isNeedScan() != false) {
            showStatus(true, false, "", false)
        }

        resumed = true
        observeFeatures()
    }

    override fun onResume() {
        super.onResume()

        // A completed deferred is replaced so that a later lock-parameter load has a fresh one;
        // one that is still pending is kept for its waiters.
        if (cachedSession.isCompleted) cachedSession = CompletableDeferred()

        // Loads the lock-app parameters on the IO dispatcher, off the main thread.
        refreshStatusScope()?.launch(Dispatchers.IO) { getLockAppsParameters() }

        // Created once and reused across resumes; the notifications control follows biometric
        // availability.
        if (lockManager == null) {
            lockManager = FingerprintAuthManager(this)
        }
        lockManager?.run {
            view?.setNotificationsEnabled(isBiometricAvailable())
        }
    }

    /**
     * Removes scan-state observers for the view and cancels any scan or timeout job that is still
     * active. Cancelling an active scan job also turns off the view's protection indicator.
     */
    override fun onCreate() {
        super.onCreate()

        (view as? LifecycleOwner)?.run {
            val owner = this
            scanViewModel?.state?.removeObservers(owner)
        }

        scanJob?.run {
            if (isActive) {
                view?.setProtectionActive(false)
                cancel()
            }
        }

        lockAppsJob?.run {
            if (isActive) {
                cancel()
            }
        }
    }
}
