package code.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import code.data.AntivirusScanResult
import code.data.AntivirusScanState
import code.data.IgnoredThreat
import code.data.Threat
import code.data.ThreatType
import code.data.database.antivirus.IgnoredThreatsDB
import code.data.database.antivirus.IgnoredThreatsRepository
import code.jobs.tasks._base.TaskResult
import code.jobs.tasks.antivirus.AntivirusScanTask
import code.jobs.tasks.antivirus.IgnoreThreatsTask
import code.jobs.tasks.antivirus.PrepareAppsForLorleBexTask
import code.utils.AppState.AppProvider
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * [ViewModel] that runs antivirus scans and prepares the app list for LorleBex.
 */
class AntivirusViewModel(
    private val antivirusScanTask: AntivirusScanTask,
    private val prepareAppsForLorleBexTask: PrepareAppsForLorleBexTask,
    private val ignoreThreatsTask: IgnoreThreatsTask,
    internal val ignoredThreatsRepository: IgnoredThreatsRepository,
) : ViewModel() {

    /** Raw LorleBex streaming result — single flow re-used across scans. */
    private var lorleBexResults: AntivirusScanTask.LorleBexAppsFlow? = null

    /** Currently running scan job. */
    private var scanJob: Job? = null

    /** LiveData wrapper for scan result. */
    val scanResult = AppProvider.mainDataManager.antivirusScanResult

    val state get() = scanResult

    /** Package of the threat whose ignore flag changed; null when a whole type changed. */
    val mutableScanState = MutableSharedFlow<String?>()

    /** Event stream, exposed read-only as [events]. */
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events

    init {
        // If a previous scan was left IN_PROGRESS, reset it.
        if (getScanResult().state == AntivirusScanState.IN_PROGRESS) {
            // The result lives in AppProvider.mainDataManager, not in this model, so a scan left
            // IN_PROGRESS here would have no job behind it.
            resetScan()
        }
    }

    /**
     * Starts a scan. Intermediate results are published unless
     * [showResultDialog] is set; the final result goes to [setScanResult]
     * or, if it is null, is published.
     */
    fun startAntivirusScan(
        params: AntivirusScanTask.Params,
        showResultDialog: Boolean,
        setScanResult: ((AntivirusScanResult) -> Unit)?,
    ) {
        Tools.Static.logD(getTAG(), "startAntivirusScan($params)")
        antivirusScanTask.start(
            scope = this.viewModelScope,
            data = params,
            onProgress = ScanResultHandler(showResultDialog, this),
            onSuccess = ScanTaskCallback(setScanResult, this),
        )?.let { job ->
            this.scanJob = job
            // Clearing the job on completion, cancellation included, makes isScanRunning() false
            // once the task stops.
            job.invokeOnCompletion {
                if (this@AntivirusViewModel.scanJob === job) this@AntivirusViewModel.scanJob = null
            }
        }
    }

    /**
     * Current scan result snapshot, or an empty result if none is set.
     */
    fun getScanResult(): AntivirusScanResult {
        // When nothing is set yet, each call returns a new object, so applyScanResult edits and
        // publishes that new result.
        return scanResult.value ?: AntivirusScanResult()
    }

    /**
     * Returns true if a scan job is in progress.
     */
    fun isScanRunning(): Boolean {
        return scanJob?.isActive == true
    }

    /**
     * Re-evaluates confidentiality sections on the current result and
     * optionally notifies observers if the scan is already finished.
     */
    fun refreshResult(publishIfFinish: Boolean) {
        Tools.Static.logD(getTAG(), "refreshResult($publishIfFinish)")
        // Does nothing when no result is set.
        scanResult.value?.reInitConfidentialitySections()
        if (publishIfFinish) {
            notifyIfFinished()
        }
    }

    /**
     * Publishes an empty [AntivirusScanResult] to the UI and stops
     * any running scan.
     */
    fun resetScan() {
        Tools.Static.logD(getTAG(), "resetScan()")
        val emptyResult = AntivirusScanResult()
        Tools.Static.logD(getTAG(), "setScanResult($emptyResult)")
        with(AppProvider.mainDataManager) {
            Tools.Static.logD(getTAG(), "setAntivirusScanResult($emptyResult)")
            antivirusScanResult.value = emptyResult
        }
        // The empty result is published before the job is cancelled.
        scanJob?.cancel()
        scanJob = null
    }

    /**
     * Primes LorleBex categorization once and caches the streaming
     * result (subsequent calls are coalesced). Requires the LorleBex
     * permission.
     */
    fun startPrepareAppsForLorleBex() {
        Tools.Static.logD(
            getTAG(),
            "startPrepareAppsForLorleBex(hasPermission: " +
                "${com.belreren.permissions_manager.PermissionType.LORLEBEX.isGranted(AppProvider.app, null)})"
        )
        if (!com.belreren.permissions_manager.PermissionType.LORLEBEX.isGranted(AppProvider.app, null)) return
        // The cold flow is built once per model. Every later scan that collects it replays
        // tempResults from index 0.
        if (this.lorleBexResults != null) return

        val tempResults = ArrayList<com.lorlebex.sdk.data.PackageEntry>()
        // This is a one-slot array so the emitter and collector lambdas share a mutable flag.
        val firstCompleted = booleanArrayOf(false)

        val flow = flow<com.lorlebex.sdk.data.PackageEntry> {
            val emitter = PrepareAppsEmitter(
                firstCompleted = firstCompleted,
                tempResults = tempResults,
            )
            emitter.emit(this)
        }
        // This is set before the collector starts, so a scan started right away gets a flow that
        // waits for items instead of a null.
        this.lorleBexResults = AntivirusScanTask.LorleBexAppsFlow(flow)

        viewModelScope.launch {
            val collector = PrepareAppsCollector(
                viewModel = this@AntivirusViewModel,
                tempResults = tempResults,
                firstCompleted = firstCompleted,
            )
            collector.collect()
        }
    }

    /**
     * Resets the current scan, prepares LorleBex apps and starts a
     * new scan.
     */
    fun restartScan() {
        Tools.Static.logD(getTAG(), "restartScan()")
        // Resetting first makes getScanResult() below return the fresh empty result that the new
        // scan fills.
        resetScan()
        // This must run before the params are built. Without the LorleBex permission,
        // lorleBexResults stays null and the scan gets null.
        startPrepareAppsForLorleBex()
        Tools.Static.logD(getTAG(), "restartScan: start scan")
        startAntivirusScan(
            params = AntivirusScanTask.Params(getScanResult(), lorleBexResults),
            showResultDialog = false,
            setScanResult = null,
        )
    }

    /**
     * Applies a partial update to the current [AntivirusScanResult]
     * and pushes the result into shared observers.
     */
    fun applyScanResult(block: (AntivirusScanResult) -> Unit) {
        Tools.Static.logD(getTAG(), "applyScanResult()")
        val result = getScanResult().also { block(it) }
        publishResult(result)
    }

    /**
     * Broadcasts scan completion state to all observers if the
     * current [AntivirusScanResult] is already finished.
     */
    fun notifyIfFinished() {
        Tools.Static.logD(getTAG(), "notifyIfFinished()")
        if (getScanResult().isFinish()) {
            // The empty block republishes the unchanged result so observers see the finished state
            // again.
            applyScanResult { }
        }
    }

    private fun publishResult(result: AntivirusScanResult) {
        Tools.Static.logD(getTAG(), "publishResult($result)")
        with(AppProvider.mainDataManager) {
            Tools.Static.logD(getTAG(), "setAntivirusScanResult($result)")
            antivirusScanResult.value = result
        }
    }

    companion object : TaggedMarker

    /** Publishes intermediate results unless the result dialog shows them. */
    private class ScanResultHandler(
        private val showResultDialog: Boolean,
        private val viewModel: AntivirusViewModel,
    ) : (AntivirusScanResult) -> Unit {

        override fun invoke(result: AntivirusScanResult) {
            // With the dialog shown, intermediate results are not published. Only the final one
            // reaches ScanTaskCallback.
            if (showResultDialog.not()) {
                viewModel.publishResult(result)
            }
        }
    }

    /** Passes the final result to the caller's callback, or publishes it. */
    private class ScanTaskCallback(
        private val setScanResult: ((AntivirusScanResult) -> Unit)?,
        private val viewModel: AntivirusViewModel,
    ) : (TaskResult.Success<AntivirusScanResult>) -> Unit {

        override fun invoke(task: TaskResult.Success<AntivirusScanResult>) {
            with(task.result) {
                val set = setScanResult
                // When a callback is given, it takes the final result and nothing is published
                // here.
                if (set != null) {
                    set(this)
                } else {
                    viewModel.publishResult(this)
                }
            }
        }
    }

    /**
     * Emits the prepared apps from [tempResults] as they arrive, polling
     * every 500 ms until preparation has finished and all were emitted.
     */
    private class PrepareAppsEmitter(
        private val firstCompleted: BooleanArray,
        private val tempResults: ArrayList<com.lorlebex.sdk.data.PackageEntry>,
    ) {

        suspend fun emit(flowCollector: FlowCollector<com.lorlebex.sdk.data.PackageEntry>) {
            var index = 0
            // This exits only when preparation is done and every collected item was sent. With 3
            // items and the flag set, it emits indexes 0..2 and stops. An empty preparation ends
            // as soon as the flag is set.
            while (firstCompleted[0].not() || index < tempResults.size) {
                if (index < tempResults.size) {
                    val item = tempResults[index]
                    flowCollector.emit(item)
                    index++
                } else {
                    // New items arrive from another coroutine, so the loop polls instead of
                    // suspending on a signal.
                    delay(timeMillis = 500)
                }
            }
        }
    }

    /**
     * Collects the prepared apps into [tempResults] and marks
     * preparation as finished.
     */
    private class PrepareAppsCollector(
        private val viewModel: AntivirusViewModel,
        private val tempResults: ArrayList<com.lorlebex.sdk.data.PackageEntry>,
        private val firstCompleted: BooleanArray,
    ) {

        suspend fun collect() {
            val task = viewModel.prepareAppsForLorleBexTask
            // toList(destination) appends each item as it is collected, so the emitter can send
            // items before preparation finishes.
            task.executeAsFlow().toList(tempResults)
            // This is set only after the flow completes normally. The emitter keeps waiting until
            // then.
            firstCompleted[0] = true
        }
    }

    /**
     * Runs the ignore-threats task for the given threats, reporting
     * start and completion through the callbacks.
     */
    fun runIgnoreThreats(
        threatListBindToIgnore: List<IgnoredThreatsDB>,
        ignored: Boolean,
        notifyProcessActive: (() -> Unit)?,
        notifyProcessComplete: () -> Unit,
    ) {
        Tools.Static.logD(getTAG(), "runIgnoreThreats(${threatListBindToIgnore.size})")

        ignoreThreatsTask.start(
            scope = viewModelScope,
            data = Pair(threatListBindToIgnore, ignored),
            onStart = { notifyProcessActive?.invoke() },
            onComplete = { notifyProcessComplete() },
        )
    }

    /**
     * Stores a threat in the ignored threats repository in the background.
     */
    fun ignoreThreat(item: IgnoredThreat) {
        // Runs on Dispatchers.Default so the repository insert stays off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            ignoredThreatsRepository.insert(item.toIgnoreDB())
        }
    }

    fun restoreThreat(threat: Threat, onFailed: (() -> Unit)?, onSucceed: (() -> Unit)?) =
        restoreThreatJob(threat, this, onFailed, onSucceed)

    fun getIgnoredThreats(type: ThreatType?, onResult: (List<Threat>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            IgnoredThreatsByTypeLoader(this@AntivirusViewModel, type, onResult).load()
        }
    }

    fun onThreatIgnoreChanged(threat: Threat?) {
        viewModelScope.launch(block = ThreatIgnoreChangedAction(this, threat))
    }
}
