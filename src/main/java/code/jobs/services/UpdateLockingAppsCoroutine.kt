/*
 * Loads all package names from the service's lock database. It then switches to the Default
 * dispatcher to replace the service's package list with them.
 */
package code.jobs.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLockingAppsCoroutine(val service: LockAppUsageStatsService) {
    suspend fun run() {
        val packageNames = service.lockDbRepository.getAllPackageNames()

        withContext(Dispatchers.Default) {
            ApplyLockingAppsCoroutine(service, packageNames).run()
        }
    }
}
