/*
 * Runs either a full scan or a partial rescan, each inside a coroutineScope so that every child it
 * launches is awaited or cancelled with the call. Each run gets a ScanSession that holds the
 * shared result object, the progress callback and a completion signal. The companion helpers
 * change that session and call updateScanResult after each change, and finishScan completes the
 * signal. doWork suspends on that signal, so the call does not return until session.finished is
 * completed. The full scan runs privacy, then settings, then either the prepared-apps observer job
 * or completeScan over the stored verdicts.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanProgress
import code.data.AntivirusScanResult
import code.data.AntivirusScanState
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.data.database.antivirus.VirusThreatDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks._base.TaskResult
import code.jobs.services.workers.ScanResultUpdater
import code.utils.AppState
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.PackageEntry
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The antivirus scan: the privacy check of the installed apps, the device settings, then the
 * viruses. With the apps prepared for LorleBex the apps go to the cloud scan; without them (or
 * when the cloud can't be reached) the stored verdicts make the virus part. Every change of the
 * result is reported as progress; the finished result is the task's result.
 */
class AntivirusScanTask(
    private val fakeVirusScanTask: FakeVirusScanTask,
    private val confidentialityScanTask: ConfidentialityScanTask,
    val threatRepository: VirusThreatDBRepository,
    private val prepareAppsForLorleBexTask: PrepareAppsForLorleBexTask,
    private val prepareVirusScanResultTask: PrepareVirusScanResultTask,
    private val vulnerabilityScanTask: VulnerabilityScanTask
) : BaseTask<AntivirusScanTask.ScanParams, AntivirusScanResult, AntivirusScanResult, BaseTask.BaseTaskProgress>() {

    /**
     * Sealed so that doWork only has to tell the two subtypes apart; a null value is treated as a
     * full scan into a new result.
     */
    sealed interface ScanParams

    /** The result to fill, and the apps prepared for LorleBex (null without the permission). */
    data class Params(val result: AntivirusScanResult, val lorleBexResults: LorleBexAppsFlow?) : ScanParams

    /**
     * A partial scan of [packageNames] into the app-wide result: each handler says how its part is
     * done (AntivirusActionHandler.CACHE: from the stored verdicts; NONE: left as it is).
     */
    data class ScanTaskParams(
        val actionHandler: Int,
        val batteryActionHandler: Int,
        val wiFiActionHandler: Int,
        val packageNames: List<String>
    ) : ScanParams

    /** The apps prepared for the cloud scan as they come. */
    class LorleBexAppsFlow(val results: kotlinx.coroutines.flow.Flow<PackageEntry>)

    /** One running scan. */
    class ScanSession(
        val result: AntivirusScanResult,
        val callback: ((AntivirusScanResult) -> Unit)?,
        val scope: CoroutineScope
    ) {
        /** The settings found unsafe so far. */
        val threats = ArrayList<VulnerabilityThreat>()
        /** The apps sent to the cloud scan. */
        var packageEntries: List<PackageEntry> = emptyList()
        /** The apps the cloud scan answered for. */
        val foundEntries = ArrayList<PackageEntry>()
        /**
         * Completed by finishScan; both scan paths await it, so the scope stays open while later
         * callbacks still fill the result.
         */
        val finished = CompletableDeferred<Unit>()
    }

    /** Collects the prepared apps of [lorleBexScan] into [result] before the cloud scan. */
    class AntivirusScanTaskContinuation(val lorleBexScan: LorleBexAppsFlow, val session: ScanSession) {
        val result = ArrayList<PackageEntry>()
        /** Set once all apps are collected. */
        var owner = false
        /**
         * task is set by fullScan to the Job of its own coroutineScope, so the observer works
         * under the same parent as the rest of the scan.
         */
        var task: Job? = null
        var job: Job? = null
    }

    /**
     * A ScanTaskParams selects the partial rescan; anything else, null included, is cast to
     * Params? and runs the full scan.
     */
    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: ScanParams?): AntivirusScanResult =
        if (params is ScanTaskParams) partialScan(progress, failure, params) else fullScan(progress, failure, params as Params?)

    private suspend fun partialScan(progress: ResultCallback, failure: FailureThrower, params: ScanTaskParams): AntivirusScanResult =
        coroutineScope {
            // Starts from the app-wide last result instead of a new one, so the parts that are not
            // rescanned keep their values; a new AntivirusScanResult is used only when none is
            // stored yet.
            val result = AppState.AppProvider.mainDataManager.antivirusScanResult.value ?: AntivirusScanResult()
            val session = ScanSession(result, { progress(it) }, this)
            // Any Wi-Fi handler other than NONE reruns the settings check into the stored result.
            if (params.wiFiActionHandler != AntivirusActionHandler.NONE) scanVulnerabilities(this@AntivirusScanTask, session)
            // Only CACHE rebuilds the virus part and waits for the session to finish; for example
            // actionHandler NONE with wiFiActionHandler CACHE rescans the settings and returns at
            // once.
            if (params.actionHandler == AntivirusActionHandler.CACHE) {
                completeScan(session, this@AntivirusScanTask, false)
                session.finished.await()
            }
            result
        }

    private suspend fun fullScan(progress: ResultCallback, failure: FailureThrower, params: Params?): AntivirusScanResult =
        coroutineScope {
            // A result passed in is filled in place, so the caller sees the same object change;
            // null params scan into a new one.
            val result = params?.result ?: AntivirusScanResult()
            val session = ScanSession(result, { progress(it) }, this)
            // Reset before the first report so that listeners never see the finished or partly
            // filled state of an earlier scan.
            result.state = AntivirusScanState.IN_PROGRESS
            result.percent = 0
            result.virusPercent = 0
            SetScanInProgressAction(result)
            updateScanResult(session)

            // Privacy: fake progress until the real check reports more
            val fakeJob = launch { confidentialityFakeProgress { update -> update(result); updateScanResult(session) } }
            val confidentiality = confidentialityScanTask.doWork({ percent ->
                ConfidentialityUpdateAction((percent as Number).toInt(), fakeJob)(result)
                updateScanResult(session)
            }, failure, null)
            fakeJob.cancel()
            // A null result leaves the privacy section as its progress steps left it.
            confidentiality?.let { SetConfidentialityAction(TaskResult.Success(null, it))(result) }
            updateScanResult(session)

            // Settings run only after privacy has returned, so the progress of the two sections
            // does not interleave.
            scanVulnerabilities(this@AntivirusScanTask, session)

            val lorleBex = params?.lorleBexResults
            if (lorleBex != null) {
                val continuation = AntivirusScanTaskContinuation(lorleBex, session)
                continuation.task = coroutineContext[Job]
                LorleBexObserveJob(continuation, this@AntivirusScanTask).run()
            } else {
                // Without prepared apps the virus part comes from the stored verdicts; true also
                // runs fakeVirusScanTask first for per-app progress.
                completeScan(session, this@AntivirusScanTask, true)
            }
            // Both branches may return before the virus part is done; this wait holds the result
            // back until the session is finished.
            session.finished.await()
            result
        }

    /** Runs [data] in [scope]: [onSuccess] gets every change of the result, [onComplete] the end. */
    fun start(
        scope: CoroutineScope,
        data: ScanParams?,
        onSuccess: ((AntivirusScanResult) -> Unit)?,
        onComplete: ((TaskResult.Success<AntivirusScanResult>) -> Unit)?,
        context: CoroutineContext = Dispatchers.IO
    ): Job = execute(scope, data, onSuccess, null, onComplete, context)

    fun addResult(session: ScanSession) {
        session.result.lastUpdateDate = System.currentTimeMillis()
    }

    /** Recomputes the total and reports the result. */
    fun updateScanResult(session: ScanSession) {
        // The total is recomputed before every report, so callbacks see a total that matches the
        // section percents.
        session.result.updateTotalPercentToShow()
        session.callback?.invoke(session.result)
    }

    /** Ends the scan: 100 %, the state by what was found, reported once more. */
    fun finishScan(session: ScanSession, showResult: Boolean) {
        // The guard makes finishing idempotent: a second call, such as one from a later fallback,
        // returns without a second report.
        if (session.finished.isCompleted) return
        Tools.Static.logD(W1.r(this), "finishScan($showResult)")
        val result = session.result
        // The virus section is set to 100 whatever progress it reached, so the total can reach its
        // end.
        result.virusPercent = 100
        ScanResultUpdater(result)
        result.updateState()
        session.callback?.invoke(result)
        session.finished.complete(Unit)
    }

    companion object {
        private const val CLOUD_PREFS = "lorlebex_cloudscan_sdk_shared_pref"

        /** Address of the cloud scan, a setting; empty until set. */
        private const val KEY_SCAN_URL = "scan_url"

        /**
         * 30 × 1000 = 30 000 ms, passed as all four timeout arguments of the client and of its
         * post.
         */
        private const val TIMEOUT = 30 * 1000

        /** Sends the apps to the cloud scan; null when it can't be reached. */
        @JvmStatic
        suspend fun cloudScan(entries: List<PackageEntry>): List<AppInfo>? = withContext(Dispatchers.IO) {
            val context = AppState.AppProvider.app
            // Read on every call, so a changed address takes effect on the next scan; a missing
            // key yields the empty default.
            val url = context.getSharedPreferences(CLOUD_PREFS, android.content.Context.MODE_PRIVATE).getString(KEY_SCAN_URL, "")
            // A blank address or an empty list skips the network and returns null, which callers
            // treat like an unreachable cloud.
            if (url.isNullOrBlank() || entries.isEmpty()) return@withContext null
            try {
                val body = JSONObject().put("pks", JSONArray().apply {
                    // Entries whose md5 is shorter than 32 characters are left out, because the
                    // substrings below index up to 32; each value sent joins characters 0–2, 15–16
                    // and 29–31, eight characters in all.
                    entries.filter { it.md5.length >= 32 }.forEach { entry ->
                        put(JSONObject().put("md5", entry.md5.substring(0, 3) + entry.md5.substring(15, 17) + entry.md5.substring(29, 32)))
                    }
                }).toString()
                val client = CloudScanClient(context, TIMEOUT, TIMEOUT)
                // A null answer returns null, the same as an unreachable cloud.
                val answer = client.post(TIMEOUT, TIMEOUT, url, body) ?: return@withContext null
                @Suppress("UNCHECKED_CAST")
                client.loadPackageInfos(answer, entries) as List<AppInfo>
            } catch (e: Throwable) {
                Tools.Static.logE(AntivirusScanTask::class.java.simpleName, "ERROR!!! cloudScan()", e)
                null
            }
        }

        /**
         * Finishes with showResult false; inside finishScan that flag appears only in the log
         * line.
         */
        @JvmStatic
        fun finishScan(scanner: AntivirusScanTask, session: ScanSession) = scanner.finishScan(session, false)

        /** Checks the device settings and shows what it found. */
        @JvmStatic
        suspend fun scanVulnerabilities(scanner: AntivirusScanTask, session: ScanSession) {
            // The failure handler passed here does nothing, and the untyped percent goes through
            // Number before it is shown.
            val found = scanner.vulnerabilityScanTask.doWork({ percent ->
                session.result.vulnerability.percent = (percent as Number).toInt()
                scanner.updateScanResult(session)
            }, { _, _ -> }, null)
            // Cleared first so that a rescan replaces the unsafe settings of an earlier run
            // instead of adding to them.
            session.threats.clear()
            session.threats.addAll(found.filter { !it.isSafe })
            showVulnerabilities(scanner, session, session.packageEntries)
            // Runs after showVulnerabilities so the final counts are measured against the settings
            // actually checked; for example 3 unsafe of 10 checked gives setVulnerability(100, 3,
            // 10, found).
            session.result.setVulnerability(100, session.threats.size, found.size, found)
            scanner.updateScanResult(session)
        }

        /** Shows the unsafe settings found so far. */
        @JvmStatic
        fun showVulnerabilities(scanner: AntivirusScanTask, session: ScanSession, entries: List<PackageEntry>) {
            val result = session.result
            // Keeps the current percent and counts against every known type; the threats are
            // copied into a new ArrayList, so later changes to the session list don't alter the
            // one shown.
            result.setVulnerability(result.vulnerability.percent, session.threats.size, VulnerabilityThreat.allTypes.size, ArrayList(session.threats))
            scanner.updateScanResult(session)
        }

        /** The virus part from the stored verdicts, with one progress step per app. */
        @JvmStatic
        suspend fun completeScan(session: ScanSession, scanner: AntivirusScanTask, fullScan: Boolean) {
            val percentUpdater = VirusPercentUpdater(session, scanner, fullScan)
            if (fullScan) {
                scanner.fakeVirusScanTask.doWork({ step ->
                    (step as? AntivirusScanProgress)?.let {
                        // Steps are scaled to a percent and capped at 95, which leaves the end to
                        // finishScan: app 10 of 20 gives 50, and app 19 or 20 of 20 gives 95. A
                        // zero total skips the step, which also avoids a division by zero.
                        if (it.totalNumberApps > 0) percentUpdater(minOf(it.numberApp * 100 / it.totalNumberApps, 95))
                    }
                }, { _, _ -> }, null)
            }
            try {
                // The progress and failure handlers passed here do nothing; all reporting goes
                // through the two handlers below.
                val virusResult = scanner.prepareVirusScanResultTask.doWork({}, { _, _ -> }, null)
                ScanResultHandler(session, scanner, fullScan)(TaskResult.Success(null, virusResult))
            } catch (e: Throwable) {
                Tools.Static.logE(W1.r(scanner), "ERROR!!! completeScan()", e)
                ScanCompletionCallback(scanner, session)(TaskResult.Failure(null, null, e))
            }
        }

        /**
         * Cloud-scans the collected apps, less those ignored since they were prepared (as the stored
         * verdicts leave them out); falls back to the stored verdicts.
         */
        @JvmStatic
        suspend fun processLorleBexResults(scanner: AntivirusScanTask, continuation: AntivirusScanTaskContinuation, prepared: List<PackageEntry>) {
            // The ignored virus threats are read at the moment of the cloud scan, so an app
            // ignored after preparation is still left out.
            val ignored = scanner.prepareVirusScanResultTask.ignoredThreatsRepository.getAllByTypes(listOf(ThreatType.VIRUS.value)).map { it.objectId }
            val items = prepared.filter { it.appName !in ignored }
            val session = continuation.session
            // Stored on the session so that scanVulnerabilities passes this same list to
            // showVulnerabilities.
            session.packageEntries = items
            // The listener is built on the same session, so everything it reports goes into the
            // same result object.
            val listener = ScanProgressListener(
                scanner, Ref.IntRef(), items.size, items, Ref.ObjectRef<String>().apply { element = "" },
                Ref.ObjectRef<String>().apply { element = "" }, Ref.IntRef(), session, 0, 95, true
            )
            listener.l0()
            val infos = cloudScan(items)
            // A null answer from a blank address, an empty list or an error falls back to the
            // stored verdicts without the per-app steps, since false is passed.
            if (infos == null) {
                listener.g0()
                completeScan(session, scanner, false)
            } else {
                infos.forEach { listener.k0(it) }
                listener.j0(infos)
            }
        }
    }
}
