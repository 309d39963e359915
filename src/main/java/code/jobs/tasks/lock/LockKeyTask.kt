/*
 * Task that returns the stored lock type and key from the key repository; the parameter and
 * callbacks are not used.
 */
package code.jobs.tasks.lock

import code.data.database.key.LockKeyDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback

class LockKeyTask(
    val apiRepository: LockKeyDBRepository
) : BaseTask<@JvmSuppressWildcards Void?, Any?, @JvmSuppressWildcards LockKeyItem?, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(
        callback: ResultCallback,
        failureThrower: FailureThrower,
        param: @JvmSuppressWildcards Void?
    ): LockKeyItem? {
        return apiRepository.getTypeAndKey()
    }
}
