/*
 * Builds the virus section from stored data with three lookups: the package names of the stored
 * apps, the ignored virus threats, and the threats stored as not safe. A threat counts only when
 * its package is still among the apps and is not ignored, and countAll is the number of distinct
 * packages. It takes no params and reports no progress. The ignored-threat repository is public so
 * that the cloud path can filter the apps it sends by the same list.
 */
package code.jobs.tasks.antivirus

import code.data.ThreatType
import code.data.VirusScanResult
import code.data.database.antivirus.AntivirusAppStatus
import code.data.database.antivirus.IgnoredThreatsRepository
import code.data.database.antivirus.VirusThreatDBRepository
import code.data.database.app.AppDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback

/**
 * The virus part of a scan from the stored verdicts: the installed apps checked, and the unsafe
 * ones among them that the user does not ignore.
 */
class PrepareVirusScanResultTask(
    private val appRepository: AppDBRepository,
    private val threatRepository: VirusThreatDBRepository,
    val ignoredThreatsRepository: IgnoredThreatsRepository
) : BaseTask<Any?, Any?, VirusScanResult, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: Any?): VirusScanResult {
        // A set, so a repeated package name counts once; for example apps a, b, b give countAll 2.
        val installed = appRepository.getAll().map { it.packageName }.toSet()
        val ignored = ignoredThreatsRepository.getAllByTypes(listOf(ThreatType.VIRUS.value)).map { it.objectId }.toSet()
        // Example: unsafe threats for a, c and d, with a and d installed and a ignored, leave only
        // d, so countFound is 1.
        val unsafe = threatRepository.getAllByStatus(AntivirusAppStatus.STATUS_NOT_SAFE)
            .filter { it.packageName in installed && it.packageName !in ignored }
        return VirusScanResult(countAll = installed.size, countFound = unsafe.size, list = unsafe)
    }
}
