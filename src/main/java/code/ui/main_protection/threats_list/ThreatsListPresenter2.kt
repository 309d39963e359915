/*
 * Shows the threats of one ThreatType and acts on them. onThreatTypeSelected has to come first: it
 * stores the type, passes it to the list view model and starts two collectors, one for the list
 * state and one for the scan progress, which runs only while the view is started. The three view
 * models come from their provider classes on first access and are then kept. Actions either open
 * system settings, ignore a threat and reload, or launch an uninstall whose result arrives in
 * setAutoScanEnabled and triggers a cleanup and a reload.
 */
package code.ui.main_protection.threats_list

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import code.data.ConfidentialityThreat
import code.data.Threat
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.data.database.antivirus.VirusThreatDB
import code.jobs.tasks.apps.AppsTask
import code.ui._base.BasePresenter
import code.utils.interfaces.DialogType
import code.utils.tools.Tools
import code.view_model.AntivirusViewModel
import code.view_model.AntivirusViewModel2
import code.view_model.ignoreThreatJob
import code.view_model.resetIfMatches
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The threats of one type. The list comes from the screen's own AntivirusViewModel2, which follows
 * the scan of the activity's AntivirusViewModel.
 */
class ThreatsListPresenter2(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val appsTask: AppsTask
) : BasePresenter<ThreatsListView>(), ThreatsListPresenter {

    /** Builds the list's view model; the screen sets it before attaching. */
    lateinit var threatsListViewModelFactory: AntivirusViewModel2.Factory

    /**
     * Set only by onThreatTypeSelected; its default comes from AntivirusViewModel2.
     */
    var threatType: ThreatType = AntivirusViewModel2.defaultThreatType
        private set

    /** The package being uninstalled, until the uninstall result arrives. */
    private var removingPackage: String? = null

    /**
     * The JvmName keeps this getter's JVM name apart from getThreatsViewModel(), which would
     * otherwise clash with it.
     */
    @get:JvmName("threatsViewModelRef")
    private val threatsViewModel: AntivirusViewModel2? by lazy { ThreatsListViewModelProvider(this, this).invoke() }
    /**
     * Renamed for the same reason, to stay apart from getAntivirusViewModel().
     */
    @get:JvmName("antivirusViewModelRef")
    private val antivirusViewModel: AntivirusViewModel? by lazy { ScanViewModelProvider(this, viewModelFactory).invoke() }
    /**
     * Resolved on first use, in onStart.
     */
    private val openActionViewModel by lazy { ActionViewModelProvider(this, viewModelFactory).invoke() }

    fun getThreatsViewModel(): AntivirusViewModel2? = threatsViewModel

    fun getAntivirusViewModel(): AntivirusViewModel? = antivirusViewModel

    /** Runs block each time the screen starts, and cancels it when the screen stops. */
    suspend fun repeatOnStarted(block: suspend () -> Unit) {
        (view as? LifecycleOwner)?.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
    }

    override fun onStart() {
        super.onStart()
        // On every start, this hands a ViewModelActionHandler for this presenter to resetIfMatches
        // on the action view model.
        openActionViewModel.resetIfMatches(ViewModelActionHandler(this))
    }

    override fun onThreatTypeSelected(threatType: ThreatType) {
        this.threatType = threatType
        // The title starts without a count; applyScanState adds one later.
        view?.setTitle(threatType.getName())
        // Does nothing while the list view model is unavailable.
        threatsViewModel?.setThreatType(threatType)
        // Each call launches its own pair of collectors in the presenter's scope.
        launch { StateCollectorLauncher(this@ThreatsListPresenter2, OnCreateStateCollector(this@ThreatsListPresenter2)).launch() }
        launch {
            repeatOnStarted {
                // Null scan states are skipped. If the view is not a LifecycleOwner,
                // repeatOnStarted returns at once and nothing is collected.
                antivirusViewModel?.mutableScanState?.filterNotNull()?.collect(ScanProgressHandler(this@ThreatsListPresenter2))
            }
        }
    }

    /**
     * Titles the screen with the type and its count while there is one, e.g. "Malware (3)".
     */
    fun applyScanState(type: ThreatType, threatsCount: Int?, packageName: String?) {
        // A count of 0 or null gives the plain name, so a type whose threats are all handled loses
        // its count.
        val title = if (threatsCount != null && threatsCount > 0) "${type.getName()} ($threatsCount)" else type.getName()
        view?.setTitle(title)
    }

    fun setScanInProgress(inProgress: Boolean) {
        view?.setScanning(inProgress)
    }

    override fun loadThreats() {
        // Cancels any pending load before refreshing from the latest scan, so an older load cannot
        // overwrite the list.
        threatsViewModel?.run {
            cancelLoading()
            refreshFromScan()
        }
    }

    override fun showScanResult() {
        loadThreats()
    }

    /** Starts a new scan of every threat type. */
    override fun startScan(isEnabled: Boolean) {
        // A disabled request is ignored; progress shows before the scan restarts.
        if (!isEnabled) return
        setScanInProgress(true)
        antivirusViewModel?.restartScan()
    }

    /** Back from the screen; the protection screen learns that the results may have changed. */
    override fun onStartScan() {
        // The result goes out before finishing, so the caller receives it.
        view?.setResult(true)
        view?.finish()
    }

    /** Ignores the threat; the list reloads once it is stored. */
    override fun showThreat(threat: Threat) {
        // Without the scan view model nothing is ignored. Once the ignore is stored, loadThreats
        // runs, and IgnoreThreatCallback receives the threat.
        val viewModel = antivirusViewModel ?: return
        ignoreThreatJob(threat, viewModel, { loadThreats() }, IgnoreThreatCallback(threat))
    }

    override fun removeVirus(permissionLauncher: ActivityResultLauncher<String>, threat: VirusThreatDB) {
        // Stored before launching, so the later result can be tied to this package; the launcher
        // takes the package name as its input.
        removingPackage = threat.packageName
        try {
            permissionLauncher.launch(threat.packageName)
        } catch (e: Throwable) {
            // A failed launch clears the package, so a later result is not applied to it.
            removingPackage = null
            Tools.logE(tag, "ERROR!!! removeVirus(${threat.packageName})", e)
        }
    }

    /**
     * The uninstall result: the data kept for a removed app goes, and the list reloads.
     */
    override fun setAutoScanEnabled(isEnabled: Boolean) {
        // Cleared first, so each uninstall result is handled once; a result with no pending
        // package is ignored.
        val packageName = removingPackage ?: return
        removingPackage = null
        // A false result ends here, and nothing is cleaned up.
        if (!isEnabled) return
        // The list reloads whether the cleanup task succeeds or fails.
        appsTask.execute(this, listOf(packageName), onFailure = { loadThreats() }, onSuccess = { loadThreats() })
    }

    /** Opens the app's settings, where the permission can be taken away. */
    override fun showConfidentialityThreat(threat: ConfidentialityThreat) {
        // Opens the settings screen for the threat's package.
        Tools.startActivityForResult(view, Tools.ToolsHelper.getAppSettingsIntent(threat.packageName), 0)
    }

    /** Opens the system settings that fix the weakness, or the app's own screen for it. */
    override fun showVulnerabilityThreat(threat: VulnerabilityThreat) {
        // ADB goes to developer settings, NFC and Beam to NFC settings, and password and
        // certificate types to security settings; any other type opens the general settings.
        val action = when (threat.type) {
            ThreatType.VULNERABILITIES_VPN_DISABLED, ThreatType.VULNERABILITIES_REAL_TIME_PROTECTION_DISABLED -> {
                // These two types open the in-app list of that type instead, and return before any
                // intent is built.
                view?.showThreatsOfType(threat.type, false, false)
                return
            }
            ThreatType.VULNERABILITIES_ADB_ENABLED -> Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
            ThreatType.VULNERABILITIES_NFC_ENABLED, ThreatType.VULNERABILITIES_ANDROID_BEAM_ENABLED -> Settings.ACTION_NFC_SETTINGS
            ThreatType.VULNERABILITIES_PASSWORD_DISABLED -> Settings.ACTION_SECURITY_SETTINGS
            ThreatType.VULNERABILITIES_USER_CERTIFICATE_FOUND -> Settings.ACTION_SECURITY_SETTINGS
            else -> Settings.ACTION_SETTINGS
        }
        Tools.startActivityForResult(view, Intent(action), 0)
    }

    /**
     * A virus the user trusts: it is ignored, so later scans no longer list it.
     */
    override fun markThreatAsFalsePositive(threat: VirusThreatDB) {
        // Handled exactly like ignoring a threat through showThreat.
        showThreat(threat)
    }

    /** Fails only when the list can't be shown; the retry loads it again. */
    override fun setRealTimeEnabled(isEnabled: Boolean) {
        // Only a false value reloads; true does nothing.
        if (!isEnabled) loadThreats()
    }

    override fun onMenuItemSelected(dialogType: DialogType, position: Int, data: Any?) {
        // Every menu choice is only logged here.
        Tools.logE(tag, "Unhandled option $dialogType $position")
    }
}
