/*
 * Suspending wrapper that calls the owner's scanTrash with false and otherwise null arguments.
 */
package code.jobs.tasks.cleaner.find

internal class ScanTrashContinuation(private val owner: FindCacheNewTask.Static) {
    suspend fun run() = owner.scanTrash(null, false, null, null, null, null)
}
