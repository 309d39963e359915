/*
 * Suspending wrapper that calls findCacheFromAndroidData with null and false arguments.
 */
package code.jobs.tasks.cleaner.find

internal class FindCacheFromAndroidDataContinuation(private val owner: FindCacheNewTask.Static) {
    suspend fun run() = owner.findCacheFromAndroidData(null, false, null)
}
