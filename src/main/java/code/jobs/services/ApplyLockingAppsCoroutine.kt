/*
 * Replaces the service's app packages with the given list's entries.
 */
package code.jobs.services

class ApplyLockingAppsCoroutine(
    val service: LockAppUsageStatsService,
    val list: List<String>
) {
    fun run() {
        service.appPackages.clear()
        service.appPackages.addAll(list)
    }
}
