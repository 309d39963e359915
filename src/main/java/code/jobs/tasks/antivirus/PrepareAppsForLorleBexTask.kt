/*
 * Scans installed apps with the LorleBex cloud scanner, leaving out packages recorded as ignored
 * virus threats. doWork loads those ignored IDs, builds a scanner, then scans the remaining apps
 * one by one. It reports progress after each app and returns all entries in scan order.
 * executeAsFlow runs the same task and forwards each progress entry's app into a flow.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanProgress
import code.data.ThreatType
import code.data.database.antivirus.IgnoredThreatsRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.AppState
import code.utils.GeneralUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PrepareAppsForLorleBexTask(private val ignoreDBRepository: IgnoredThreatsRepository) : BaseTask<Boolean?, AntivirusScanProgress, List<com.lorlebex.sdk.data.PackageEntry>?, BaseTaskProgress>() {
    override suspend fun process(resultCallback: ResultCallback, failureThrower: FailureThrower, input: Boolean?): List<com.lorlebex.sdk.data.PackageEntry>? {
        return doWork(input, resultCallback)
    }

    // Emits every scanned app and closes the flow once the task has finished
    fun executeAsFlow(): Flow<com.lorlebex.sdk.data.PackageEntry> = callbackFlow {
        val job = execute(this, onProgress = {
            val app = it.app
            if (app != null) {
                trySend(app)
            }
        }, onSuccess = {
            channel.close()
        })
        // When the collector stops, the task job is cancelled, if execute returned one.
        awaitClose { job?.cancel() }
    }

    suspend fun doWork(input: Boolean?, resultCallback: ResultCallback): List<com.lorlebex.sdk.data.PackageEntry> {
        val startAll = System.currentTimeMillis()
        // Only virus-type ignores are fetched, and each record's objectId is later matched against
        // package names.
        val ignoredThreats = ignoreDBRepository.getAllByTypes(listOf(ThreatType.VIRUS.value))
        val ignoredDomains = ignoredThreats.map { it.objectId }

        val packageEntries: ArrayList<com.lorlebex.sdk.data.PackageEntry> = ArrayList()
        val builder = com.lorlebex.sdk.cloudscan.a.b(AppState.AppProvider.app)
        builder.b = com.lorlebex.sdk.data.d.INTL
        builder.c = 30 * 1000
        builder.d = 30 * 1000
        val scanner = builder.a()
        // An app is skipped when the helper check returns true for it or when its package name is
        // among the ignored IDs.
        val installedApps = GeneralUtils.getInstalledApps(AppState.AppProvider.packageManager).filterNot {
            //filter system apps and ignored apps
            com.google.firebase.b.q(it, true) || ignoredDomains.contains(it.packageName)
        }
        val size = installedApps.size
        for ((index, appInfo) in installedApps.withIndex()) {
            val entry = scanner.h(appInfo.packageName, appInfo.sourceDir)
            // The position is 1-based, so with 12 apps the first reports 1 of 12 and the last
            // reports 12 of 12.
            resultCallback.invoke(AntivirusScanProgress(appInfo.packageName, index + 1, size, entry))
            packageEntries.add(entry)
        }
        val endAll = System.currentTimeMillis()
        return packageEntries
    }
}
