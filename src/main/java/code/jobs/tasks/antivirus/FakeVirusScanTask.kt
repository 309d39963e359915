/*
 * Runs a simulated antivirus scan: it loads the apps the repository returns for it and reports one
 * AntivirusScanProgress per app, pausing between reports so the whole run lasts about eight
 * seconds.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanProgress
import code.data.database.app.AppDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.delay

class FakeVirusScanTask(
    private val appRepository: AppDBRepository
) : BaseTask<Int, AntivirusScanProgress, Boolean, BaseTaskProgress>() {

    override suspend fun doWork(
        progress: ResultCallback,
        cancellation: FailureThrower,
        data: Int?
    ): Boolean {
        return runFakeVirusScan(progress)
    }

    private suspend fun runFakeVirusScan(progress: ResultCallback): Boolean {
        val startTime = System.currentTimeMillis()

        val apps = appRepository.getAllFakeForAntivirus()
        val total = apps.size
        // The whole fake scan is spread over about eight seconds
        val delayPerItem = if (total > 0) 8_000L / total else 0L

        // The delay uses integer division, so three apps wait 2666 ms each. With no apps the loop
        // is skipped and true returns at once. numberApp is one-based, so the last report shows
        // total of total.
        apps.forEachIndexed { index, app ->
            progress.invoke(
                AntivirusScanProgress(
                    packageName = app.packageName,
                    numberApp = index + 1,
                    totalNumberApps = total
                )
            )
            delay(delayPerItem)
        }

        Tools.Static.logD(W1.r(this), "scanAntivirus time: ${System.currentTimeMillis() - startTime}")
        return true
    }
}
