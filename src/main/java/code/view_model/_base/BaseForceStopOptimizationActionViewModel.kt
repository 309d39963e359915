/*
 * Runs a force-stop pass over a list of apps one at a time and tracks it through a CompletableJob.
 * startJob sets up the job, listener and completion handler, and it must come before
 * advanceToItem. advanceToItem posts the current app into the shared status and launches
 * manualStopNextApp for it. When the screen returns mid-run, onStop counts the current app as done
 * and moves to index doneCount, and reaching the list's end completes the job. Progress from the
 * accessibility service arrives in onProgress, which saves newly reported packages to the
 * stopped-app database and copies the counts into the status.
 */
package code.view_model._base

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.fragment.app.y
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import code.data.OptimizationActionStatus
import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.data.TrashType
import code.data.database.app.StoppedAppDB
import code.data.database.app.StoppedAppDBRepository
import code.jobs.services.LockAppUsageStatsService
import code.jobs.services.ManualStopAppService
import code.jobs.tasks._base.ScanConfig
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.utils.AppState.AppProvider
import code.utils.interfaces.ActivityInterface
import code.utils.tools.Tools

import com.belreren.clear_cache_accessibility_service.ProgressListener

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseForceStopOptimizationActionViewModel<TProcessData : OptimizationProcessData>(
    type: TrashType.Type,
    scanConfig: ScanConfig,
    processDoneOptimizationTask: ProcessDoneOptimizationTask,
    val stoppedAppDBRepository: StoppedAppDBRepository
): BaseOptimizationActionViewModel<TProcessData>(scanConfig, processDoneOptimizationTask), ProgressListener {
    /**
     * Joins activity access with new-intent callbacks so startJob can attach backCallback.
     */
    interface Listener : ActivityInterface, androidx.core.app.OnNewIntentProvider

    interface ForceStopListener : Listener {
        fun showAutoModeDialog(listener: (Boolean) -> Unit)
        fun showAboutForceStopDialog(prefNotShowAgain: code.utils.AppSettings.DialogPref, result: () -> Unit)
        fun showAttentionForceStopDialog(prefNotShowAgain: code.utils.AppSettings.DialogPref, confirm: () -> Unit)
    }

    /**
     * launchOperation calls startJob before advanceToItem(0) so coroutineJob exists to be
     * completed. With an empty item list the job completes at once, and onComplete runs only when
     * status.data is non-null.
     */
    companion object {
        /**
         * Starts the run of the status's items, one after another; onComplete gets the run's data.
         */
        fun launchOperation(
            viewModel: BaseForceStopOptimizationActionViewModel<*>,
            listener: Listener,
            status: OptimizationProcessStatus,
            onError: () -> Unit,
            onComplete: (OptimizationProcessData) -> Unit
        ): Job = viewModel.startJob(listener, status, onError) { it.data?.let(onComplete) }
            .also { viewModel.advanceToItem(0, status.items) }
    }

    /**
     * JobCompletionHandler sends any ProcessException that ends a job straight to onError, while
     * other non-null causes are logged first.
     */
    abstract class ProcessException(message: String?) : Throwable(message)

    class StopProcessException(message: String?) : ProcessException(message)

    class ErrorException(message: String?) : ProcessException(message)

    var listener: Listener? = null
    /**
     * Job of the current run. JobCompletionHandler acts only while this still holds its job, so a
     * newer startJob makes an older run's completion do nothing.
     */
    var coroutineJob: CompletableJob? = null
    /**
     * Reset to null by onStart and by JobCompletionHandler.
     */
    var coroutineHandle: Job? = null
    /**
     * The same instance is added in startJob and removed in JobCompletionHandler, so it must not
     * be replaced mid-run.
     */
    val backCallback = y(1, this)
    val actionStatus = BaseOptimizationActionViewModel2.getTypeStatusLiveData(type)
    override fun getActionLiveData(): LiveData<OptimizationActionStatus> = actionStatus
    override fun getTypeWork(): OptimizationProcessStatus.TypeWork = OptimizationProcessStatus.TypeWork.FORCE_STOP

    fun startJob(
        listener: Listener,
        status: OptimizationProcessStatus,
        onError: () -> Unit,
        onComplete: (OptimizationProcessStatus) -> Unit
    ): CompletableJob {
        // Job() has no parent, so it ends only through complete() or cancel() called on it, not
        // when viewModelScope ends.
        val job = Job()
        coroutineJob = job
        this.listener = listener
        // Advanced runs do not register backCallback.
        if (!status.isAdvanced) {
            listener.addOnNewIntentListener(backCallback)
        }
        job.invokeOnCompletion(JobCompletionHandler(this, job, onError, onComplete, status))
        return job
    }

    override fun onActionStatusChanged(value: OptimizationActionStatus) {
        // postValue accepts calls from any thread, while postActionStatus below sets value
        // directly and so needs the main thread.
        actionStatus.postValue(value)
    }

    override fun onStart() {
        super.onStart()
        // Coming back to the screen cancels a pending delayed stop step from advanceToItem.
        coroutineHandle?.cancel(null)
        coroutineHandle = null
    }

    override fun onStop() {
        super.onStop()
        val status = BaseOptimizationActionViewModel2.getStatusLiveData().value
        // Back on the screen mid-run (the presenter calls this on resume), the app left without a
        // stop result counts as done, and the run moves to the next item.
        if (status?.inProgress() == true) {
            if (optimizationJob?.isActive == true) {
                ManualStopAppService.Companion.clearToast()
                val lastPackage = BaseOptimizationActionViewModel2.getStatusLiveData().value?.appPackage
                // A non-null package means the current app has not been counted yet, so
                // advanceProgress(false) counts it without adding to realCleanedSize.
                if (lastPackage != null) {
                    advanceProgress(false)
                }
                val updateCount = BaseOptimizationActionViewModel2.getStatusLiveData().value
                if (updateCount != null) {
                    // doneCount is the next index. With three items, doneCount 1 starts the second
                    // app, and doneCount 3 equals the size, so the job completes.
                    advanceToItem(updateCount.doneCount, updateCount.items)
                }
            }
        }
    }

    /**
     * Clearing appPackage marks the app as counted, so a later onStop does not count it twice.
     */
    fun advanceProgress(removeApp: Boolean) {
        val status = getCurrentStatus()

        status.cleanedSize += 1
        if(removeApp) status.realCleanedSize += 1
        status.doneCount += 1
        status.appPackage = null
        BaseOptimizationActionViewModel2.postStatus(status)
    }

    fun advanceToItem(index: Int, items: List<ProcessInfo>) {
        // index must lie in 0..items.size, and an index equal to the size ends the run.
        if (items.size == index) {
            // All done maybe.
            val status = getCurrentStatus()
            status.appPackage = null
            BaseOptimizationActionViewModel2.postStatus(status)
            // complete() runs JobCompletionHandler with a null cause, which calls onComplete.
            coroutineJob?.complete()
        } else {
            val item = items[index]
            val appPackage = item.appPackage
            val status = getCurrentStatus()
            status.appPackage = appPackage
            val appName = item.appName
            status.text = appName.takeIf { !it.isNullOrEmpty() } ?: appPackage
            BaseOptimizationActionViewModel2.postStatus(status)
            // The handle is kept so onStart can cancel this delayed step: it opens the app's details
            // page and starts ManualStopAppService, which watches for the app to stop.
            coroutineHandle = viewModelScope.launch {
                manualStopNextApp(this@BaseForceStopOptimizationActionViewModel, appPackage)
            }
        }
    }

    fun recordStopped(packageName: String) {
        LockAppUsageStatsService.allowTemporarily(30000L, "com.android.settings", "com.miui.securitycenter")
        // The insert runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Save the stopped app to the database.
            stoppedAppDBRepository.insert(StoppedAppDB(packageName = packageName))
        }
    }

    override fun onProgress(id: Long, usedTried: Long, maxTries: Long, processInfo: Any) {
        // Callbacks that arrive outside a run started by continueOptimization are ignored.
        if (!isOperationRunning) {
            return
        }
        val (nowAppPackage, nowAppName) = BaseOptimizationActionViewModel.toPackageAndLabel(processInfo)
        val lastAppPackage = BaseOptimizationActionViewModel2.getStatusLiveData().value?.appPackage
        // Only a package that differs from the one last posted is saved, so repeated reports for
        // the same app do not insert it again.
        if (nowAppPackage.isNotEmpty() && nowAppPackage != lastAppPackage) {
            recordStopped(nowAppPackage)
        }
        // A new app or the final id sets doneCount. For example, id 4 and usedTried 2 give max(3,
        // 2) = 3. A repeat report with id below maxTries gives null, which leaves doneCount as it
        // was.
        val lastDoneCount =
            if (nowAppPackage.isNotEmpty() && !nowAppPackage.equals(lastAppPackage) || id == maxTries) {
                maxOf(id - 1L, usedTried).toInt()
            } else {
                null
            }
        // id counts the apps begun, usedTried those the service reported stopped; maxTries only
        // feeds the check above.
        updateProgress(id, usedTried, nowAppName, nowAppPackage, lastDoneCount, id.toInt())
    }

    override fun showMessage(appPackage: String) {
        runIfPackageAllowed(appPackage) {
            val packageManager: PackageManager = AppProvider.packageManager
            val applicationInfo: ApplicationInfo? = Tools.Static.getApplicationInfo(packageManager, appPackage, true)
            if(applicationInfo != null && com.google.firebase.b.n(applicationInfo)) {
                viewModelScope.launch {
                    delay(1000)
                }
            }
        }
    }

    override fun showErrorMessage(appPackage: String) {
        runIfPackageAllowed(appPackage) {
            viewModelScope.launch {
                delay(1000)
            }
        }
    }

    override fun postActionStatus(value: OptimizationActionStatus) {
        actionStatus.value = value
    }

    /**
     * Size is the app count, which matches the one-per-app steps in advanceProgress.
     */
    override fun calculateSize(items: List<ProcessInfo>): Long {
        return items.size.toLong()
    }
}
