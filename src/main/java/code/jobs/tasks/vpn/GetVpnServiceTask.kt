/*
 * Fetches the VPN server list as a background task and orders it by ping; a null payload or a
 * network error becomes a task failure code.
 */
package code.jobs.tasks.vpn

import code.data.ServerVPN
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.network.ApiRepository
import code.network.NetworkResult

/** Loads the VPN servers, the fastest first (servers not pinged yet keep their order at the end). */
class GetVpnServiceTask(
    private val apiRepository: ApiRepository
) : BaseTask<Any?, Any?, List<ServerVPN>, BaseTask.TaskParams>() {

    /**
     * Failure codes of this task; GetUserTask also reports RESULT_NULL through this enum.
     */
    enum class ResultCode : BaseTask.TaskParams {
        /** The server answered without data. */
        RESULT_NULL
    }

    /**
     * With pings 40, 0, 15 the sort keys are 40, Int.MAX_VALUE, 15, so the order becomes 15, 40,
     * 0; negative pings are treated the same way as zero.
     */
    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: Any?): List<ServerVPN> =
        when (val result = apiRepository.getServers()) {
            is NetworkResult.Success -> (result.data ?: failWith(failure, ResultCode.RESULT_NULL))
                .sortedBy { if (it.ping > 0) it.ping else Int.MAX_VALUE }
            is NetworkResult.Error -> failWith(failure, BaseTaskProgress.UNKNOWN)
        }
}
