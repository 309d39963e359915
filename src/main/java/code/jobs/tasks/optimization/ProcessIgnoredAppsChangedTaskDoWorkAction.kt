/*
 * Starts four cache rescans for ProcessIgnoredAppsChangedTask in the caller's coroutine scope and
 * suspends until all of them finish.
 */
package code.jobs.tasks.optimization

import code.data.TrashType
import code.jobs.tasks.optimization.ProcessIgnoredAppsChangedTask.Companion.startCacheFindRescan
import code.jobs.tasks.optimization.ProcessIgnoredAppsChangedTask.Companion.startCacheRescan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

class ProcessIgnoredAppsChangedTaskDoWorkAction(private val task: ProcessIgnoredAppsChangedTask) {

    /**
     * As an extension on CoroutineScope, this can only be called inside a scope, and this@invoke
     * is the scope the rescans are launched in.
     */
    suspend operator fun CoroutineScope.invoke() {
        // The sequence is lazy: toList launches the four jobs in order, and only then does joinAll
        // wait on them.
        sequence {
            yield(task.startCacheRescan(this@invoke, TrashType.Type.ACCELERATION, task.accelerationTask))
            yield(task.startCacheRescan(this@invoke, TrashType.Type.BATTERY_OPTIMIZE, task.batteryTask))
            // Both app-cache types share the same cleanerFindTask.
            with(task.cleanerFindTask) {
                yield(task.startCacheFindRescan(this@invoke, TrashType.Type.APP_CACHE_WITH_SIZE, this))
                yield(task.startCacheFindRescan(this@invoke, TrashType.Type.APP_CACHE_SIMPLE, this))
            }
        }
            .toList()
            .joinAll()
    }
}
