/*
 * Fetches one VPN server configuration by id through either the primary or the fallback repository
 * call. doWork passes straight to fetchConfig. fetchConfig checks the pair, makes one repository
 * call and returns the data of a Success. A Success with null data, an Error or any other result
 * all fail with UNKNOWN.
 */
package code.jobs.tasks.vpn

import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTask.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.network.ApiRepository
import code.network.NetworkResult
import code.network.ServerConfig

/**
 * Task для получения конфигурации VPN сервера
 *
 * Делегирует работу в apiRepository.getConfigById() и apiRepository.getConfigByIdFallback()
 *
 * @param apiRepository - репозиторий для выполнения запросов
 */
class GetConfigByIdTask(
    private val apiRepository: ApiRepository
) : BaseTask<Pair<Boolean, Int>, Any, ServerConfig, BaseTask.TaskParams>() {

    override suspend fun doWork(
        onProgress: ResultCallback,
        throwError: FailureThrower,
        params: Pair<Boolean,Int>?
    ): ServerConfig {
        return fetchConfig(params, onProgress, throwError)
    }

    private suspend fun fetchConfig(
        params: Pair<Boolean,Int>?,
        onProgress: ResultCallback?,
        throwError: FailureThrower?
    ): ServerConfig {
        // A null pair fails with INVALID_PARAMS; params is used as non-null right after, so
        // failOnInvalidParams must not return normally.
        if (params == null) {
            failOnInvalidParams(throwError, BaseTaskProgress.INVALID_PARAMS)
        }

        // first picks the endpoint and second is the id, e.g. (false, 7) asks the fallback call
        // for id 7.
        val result = if (params.first) {
            apiRepository.getConfigById(params.second)
        } else {
            apiRepository.getConfigByIdFallback(params.second)
        }

        return when (result) {
            is NetworkResult.Success -> {
                result.data ?: failWith(throwError, BaseTaskProgress.UNKNOWN)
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
