/*
 * Fetches the user's IP and location info and can stretch the call to last at least a given number
 * of milliseconds. The Long task parameter is that minimum. fetchIp times the repository call and
 * pads the rest with a coroutine delay. It then maps the result: data from a Success is returned,
 * null data fails with RESULT_NULL and anything else with UNKNOWN.
 */
package code.jobs.tasks.vpn

import code.data.LocationInfo
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTask.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.network.ApiRepository
import code.network.NetworkResult
import kotlinx.coroutines.delay

/**
 * Task для получения IP адреса и информации о локации пользователя
 *
 * Делегирует работу в apiRepository.getIp()
 *
 * @param apiRepository - репозиторий для выполнения запросов
 */
open class GetIPTask(
    private val apiRepository: ApiRepository
) : BaseTask<Long, Any, LocationInfo, BaseTask.TaskParams>() {

    override suspend fun doWork(
        onProgress: ResultCallback,
        throwError: FailureThrower,
        params: Long?
    ): LocationInfo {
        return fetchIp(params, throwError)
    }

    private suspend fun fetchIp(
        delay: Long?,
        throwError: FailureThrower?
    ): LocationInfo {
        // The clock starts before the request, so the padding counts network time toward the
        // minimum.
        val time = System.currentTimeMillis()

        // Null, zero or negative means no minimum.
        val delay = delay ?: 0L

        val result = apiRepository.getIp()

        // Выполнение длится не меньше заданного времени
        if (delay > 0) {
            // With a 1000 ms minimum and a 300 ms request, it waits 700 ms; after a 1200 ms
            // request it does not wait. The padding comes before the result check, so failures are
            // delayed too.
            val diff = System.currentTimeMillis() - time
            if (delay-diff > 0) delay(delay - diff)
        }

        return when (result) {
            is NetworkResult.Success -> {
                result.data ?: failWith(throwError, GetVpnServiceTask.ResultCode.RESULT_NULL)
            }
            is NetworkResult.Error -> {
                failWith(throwError, BaseTaskProgress.UNKNOWN)
            }
            else -> {
                failWith(throwError, BaseTaskProgress.UNKNOWN)
            }
        }
    }
}
