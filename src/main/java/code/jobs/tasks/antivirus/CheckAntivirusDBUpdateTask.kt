/*
 * Checks whether the API answers a version request, then pads the check so it lasts at least 1500
 * ms on success or 500 ms on failure. execute ignores its request and callbacks and returns
 * doWork's result.
 */
package code.jobs.tasks.antivirus

import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks._base.FailureThrower
import code.network.ApiRepository
import code.network.NetworkResult
import kotlinx.coroutines.delay

class CheckAntivirusDBUpdateTask(private val apiRepository: ApiRepository) : BaseTask<Void?, Any?, Boolean, BaseTask.BaseTaskProgress>() {
    private var startTime: Long = 0L
    override suspend fun execute(
        resultCallback: ResultCallback,
        failureThrower: FailureThrower,
        request: Void?
    ): Boolean = doWork()

    suspend fun doWork(): Boolean {
        startTime = System.currentTimeMillis()
        val success = hasApiConnection()

        val finishTime = System.currentTimeMillis()
        val desiredMills: Long = if(success) {
            1500
        } else {
            500
        }
        // Example: a successful check taking 400 ms gives time 400, so the task waits 1100 ms
        // more. A check already past the target adds no delay.
        val time = finishTime - startTime
        if(time < desiredMills) {
            val diff = desiredMills - time
            delay(diff)
        }

        return success
    }

    suspend fun hasApiConnection(): Boolean {
        // Any non-Success result, or anything thrown by checkVersion, yields false instead of
        // propagating.
        return try {
            apiRepository.checkVersion() is NetworkResult.Success
        } catch (e: Throwable) {
            false
        }
    }
}
