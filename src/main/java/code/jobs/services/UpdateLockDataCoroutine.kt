/*
 * Reads the current lock type and key from the service's repository in the caller's context. It
 * then switches to Dispatchers.Default to store them on the service through
 * LockDataStoreCoroutine, and run suspends until both steps finish.
 */
package code.jobs.services

import code.data.LockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLockDataCoroutine(private val service: LockAppUsageStatsService) {

    suspend fun run() {
        val typeAndKey: Pair<LockType, String> = service.lockKeyDbRepository.getTypeAndKey()
        withContext(Dispatchers.Default) {
            val task = LockDataStoreCoroutine(this@UpdateLockDataCoroutine.service, typeAndKey)
            task.run()
        }
    }
}
