package code.jobs.tasks.cleaner.find._base

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkManager
import code.data.ActionState
import code.data.OptimizationActionValue
import code.data.TrashType
import code.jobs.services.workers.ScannerHierarchyFilesWorker
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks._base.OptimizationTask
import code.utils.AppState
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Base class for find-more clean tasks that can wait for the hierarchy scan
 * worker before running their own query.
 *
 * When [trackProgress] is set, the first 20 % of the progress is spent waiting
 * for the hierarchy scan and the rest on [doWork]; otherwise [doWork] runs right away.
 */
abstract class BaseFindMoreCleanTask<Params>(private val trackProgress: Boolean) : OptimizationTask<Params>() {
    private companion object {
        /** Maximum time to wait for the scan worker's work info to appear. */
        const val MAX_ENQUEUE_WAIT_MS: Long = 5 * 1000L
        /** Maximum wall-clock time to wait for the scan worker to finish. */
        const val MAX_WAIT_MS: Long = 2 * 60 * 1000L
    }

    /**
     * Runs [doWork], after waiting for the hierarchy scan when [trackProgress] is set.
     */
    final override suspend fun execute(
        callback: ResultCallback,
        failureThrower: FailureThrower,
        params: Params?
    ): TrashType {
        // Without tracking there is no wait, and progress is passed on unscaled.
        return when (trackProgress) {
            true -> doWorkAfterHierarchyScan(callback, failureThrower, params)
            false -> doWork(
                params = params,
                failureThrower = failureThrower,
                onProgress = { progress -> callback(progress) },
            )
        }
    }

    suspend fun doWorkAfterHierarchyScan(callback: ResultCallback, failureThrower: FailureThrower, params: Params?): TrashType {
        // ── Priority phase: hierarchy scan (0 → 20 %) ────────────────────
        var queryPhaseProgress = 0.2f
        // Wait progress is scaled to 0..0.2, e.g. 0.46 becomes 0.092.
        waitForHierarchyScan(
            enqueueTimeoutMs = MAX_ENQUEUE_WAIT_MS,
            maxWaitMs = MAX_WAIT_MS,
            progressCallback = { _, progress -> callback(progress * queryPhaseProgress) }
        )

        // ── Actual work phase (queryPhaseProgress → 100 %) ───
        val queryPhaseWeight = 1f - queryPhaseProgress

        // Scale its progress to the [queryPhaseProgress, 1.0] range
        val scaledProgress: (Float) -> Unit = { raw -> callback(raw * queryPhaseWeight + queryPhaseProgress) }

        // Task progress maps into 0.2..1, e.g. raw 0.5 becomes 0.5 * 0.8 + 0.2 = 0.6.
        return doWork(params = params, failureThrower = failureThrower, onProgress = scaledProgress)
    }

    /**
     * Suspends until the hierarchy scan reaches a terminal state, or the timeouts elapse.
     * Reported progress goes from 0 to 1: the first 10 % while waiting for the scan work
     * to appear, the rest while tracking its state.
     */
    suspend fun waitForHierarchyScan(enqueueTimeoutMs: Long, maxWaitMs: Long, progressCallback: ((Boolean, Float) -> Unit)?) {
        Tools.Static.logD(W1.r(this), "waitForHierarchyScan() start")
        // Returns only after the launched child has finished, cancelled or timed out.
        coroutineScope {
            launch {
                // ── Phase 0→10%: wait for the scan work to appear ───────────────
                val startProgress = 0.1f
                val liveData = getScanWorkInfoLiveData(enqueueTimeoutMs) { progress ->
                    progressCallback?.invoke(false, startProgress * progress)
                }

                // ── Phase 10→100%: track hierarchy scan progress / final state ────
                Tools.Static.logD(W1.r(this@BaseFindMoreCleanTask), "hierarchy scan work found")
                val startTime = System.currentTimeMillis()
                val trackingWeight = 1 - startProgress
                // A timeout here or in the enqueue wait ends the launched coroutine as cancelled,
                // which coroutineScope does not rethrow, so the caller still goes on to doWork.
                withTimeout(maxWaitMs) {
                    // Collects until a terminal state cancels the scope or maxWaitMs runs out.
                    liveData.asFlow().collect { info ->
                        Tools.Static.logD(W1.r(this@BaseFindMoreCleanTask), "hierarchy scan state: ${info.state}")
                        // Elapsed share of maxWaitMs keeps the bar moving while the scan is queued
                        // or blocked, e.g. 30 s of 120 s gives 0.25.
                        val timeoutProgress = ((System.currentTimeMillis() - startTime).toFloat() / maxWaitMs).coerceAtMost(1f)
                        val (isDeterminate, progressValue) = when (info.state) {
                            WorkInfo.State.ENQUEUED ->
                                Pair(false, 0f) // only the elapsed time counts
                            WorkInfo.State.RUNNING -> {
                                // The scan worker's "Progress" is read as 0..100; a missing key
                                // counts as 0.
                                val percent = info.progress.getInt("Progress", 0)
                                Tools.Static.logD(W1.r(this@BaseFindMoreCleanTask), "hierarchy scan progress: $percent")
                                Pair(true, percent / 100f)
                            }
                            WorkInfo.State.SUCCEEDED,
                            WorkInfo.State.FAILED -> {
                                // Terminal state: stop tracking
                                cancel()
                                // cancel() only marks the scope; this lambda still runs to its
                                // end, so 1 is reported (overall 1.0 * 0.9 + 0.1 = 1.0) before
                                // collection stops.
                                Pair(false, 1f)
                            }
                            WorkInfo.State.BLOCKED ->
                                Pair(false, 0f) // only the elapsed time counts
                            WorkInfo.State.CANCELLED -> {
                                // Terminal state: stop tracking
                                cancel()
                                Pair(false, 1f)
                            }
                        }
                        // The larger of real and elapsed progress is mapped into 0.1..1, e.g.
                        // RUNNING at 40 % after 30 s: max(0.4, 0.25) * 0.9 + 0.1 = 0.46.
                        progressCallback?.invoke(isDeterminate, maxOf(progressValue, timeoutProgress) * trackingWeight + startProgress)
                    }
                }
            }
        }
        Tools.Static.logD(W1.r(this), "waitForHierarchyScan() end")
    }

    /**
     * Polls every 100 ms for the scan work's info, reporting the elapsed share of
     * [timeoutMs] to [onProgress]; throws when [timeoutMs] runs out.
     */
    private suspend fun getScanWorkInfoLiveData(timeoutMs: Long, onProgress: ((Float) -> Unit)?): LiveData<WorkInfo> =
        withTimeout(timeoutMs) {
            val pollInterval = 100L
            var elapsed = 0L
            var info: LiveData<WorkInfo>? = findScanInfo()
            while (info == null) {
                Tools.Static.logD(W1.r(this@BaseFindMoreCleanTask), "hierarchy scan work not found yet")
                delay(pollInterval)
                elapsed += pollInterval
                // Elapsed counts only the delays, so it is capped at 1; after 2500 of 5000 ms this
                // reports 0.5, shown as 0.05.
                onProgress?.invoke((elapsed.toFloat() / timeoutMs).coerceAtMost(1f))
                info = findScanInfo()
            }
            // Also reached when the work is found on the first check, so this phase always ends at
            // exactly 10 %.
            onProgress?.invoke(1f)
            info
        }

    /** Work info of the running hierarchy scan, or null while no scan work is known. */
    private fun findScanInfo(): LiveData<WorkInfo>? {
        // While the worker has no workId yet, the caller keeps polling.
        val workId = ScannerHierarchyFilesWorker.workId ?: return null
        return WorkManager.getInstance(AppState.AppProvider.app).getWorkInfoByIdLiveData(workId)
    }

    /** The real, task-specific query. */
    protected abstract suspend fun doWork(
        params: Params?,
        failureThrower: FailureThrower,
        onProgress: (Float) -> Unit
    ): TrashType

    abstract class FindAction(type: TrashType.Type) : OptimizationTask.TypedTask(type) {
        final override fun newActionValue(): OptimizationActionValue? = null
        final override fun resolveState(result: TrashType): Pair<ActionState, OptimizationActionValue?> = when (
            result.isNotEmpty) {
            true -> Pair(ActionState.ALLOWED, null)
            else -> Pair(ActionState.NOT_ALLOWED, null)
        }
    }
}
