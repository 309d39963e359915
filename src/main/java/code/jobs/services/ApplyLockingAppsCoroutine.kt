package code.jobs.services

class ApplyLockingAppsCoroutine(
    val service: LockAppUsageStatsService,
    val list: List<String>
) {
    fun run() {
        // The list is replaced, not merged, and stays empty until addAll finishes.
        service.lockingAppPackages.clear()
        service.lockingAppPackages.addAll(list)
    }
}
