/*
 * Task that produces the lock app list, ignoring its Boolean parameter and both callbacks.
 */
package code.jobs.tasks.lock

import code.data.database.app.AppDBRepository
import code.data.database.lock.LockDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.list.item.LockAppListItem

import kotlinx.coroutines.coroutineScope

class LockAppsTask(
    val lockRepository: LockDBRepository,
    val appRepository: AppDBRepository
) : BaseTask<@JvmSuppressWildcards Boolean?, Any?, @JvmSuppressWildcards MutableList<LockAppListItem>, BaseTask.BaseTaskProgress>() {

    override suspend fun doWork(
        callback: ResultCallback,
        failureThrower: FailureThrower,
        param: @JvmSuppressWildcards Boolean?
    ): MutableList<LockAppListItem>? {
        // coroutineScope supplies the scope for the icon coroutines that loadLockAppsList launches
        // and suspends until they all finish.
        return coroutineScope { loadLockAppsList(this@LockAppsTask) }
    }
}
