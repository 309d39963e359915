/*
 * Suspending wrapper that calls findHiddenSystemCache with null and false arguments.
 */
package code.jobs.tasks.cleaner.find

internal class FindHiddenSystemCacheContinuation(private val owner: FindCacheNewTask.Static) {
    suspend fun run() = owner.findHiddenSystemCache(null, false, null)
}
