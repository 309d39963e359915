/*
 * Asks the repository for fast-IP location info and returns it, failing on any other outcome.
 */
package code.jobs.tasks.vpn

import code.data.LocationInfo
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTask.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.network.ApiRepository
import code.network.NetworkResult

/**
 * Task для получения быстрого IP адреса
 *
 * Делегирует работу в apiRepository.getFastIp()
 *
 * @param apiRepository - репозиторий для выполнения запросов
 */
class GetFastIPTask(
    private val apiRepository: ApiRepository
) : BaseTask<Long, Any, LocationInfo, BaseTask.TaskParams>() {

    override suspend fun doWork(
        onProgress: ResultCallback,
        throwError: FailureThrower,
        params: Long?
    ): LocationInfo {
        return fetchFastIp(params, throwError)
    }

    private suspend fun fetchFastIp(
        id: Long?,
        throwError: FailureThrower?
    ): LocationInfo {
        // One request is made per run, with no retry.
        return when (val result = apiRepository.getFastIp()) {
            is NetworkResult.Success -> {
                // Null data on a Success fails with GetVpnServiceTask's RESULT_NULL, so it can be
                // told apart from the UNKNOWN code used for errors and any other result.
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
