/*
 * Fetches the plan offers from the API and returns them as the task result. A successful call that
 * carries no data and a failed call both end the task through the failure thrower, each with its
 * own result code.
 */
package code.jobs.tasks.bill

import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks.vpn.GetVpnServiceTask
import code.network.ApiRepository
import code.network.NetworkResult
import code.network.Offer

/** Loads the VPN plans on sale, in the server's order. */
class GetVpnPlanOffersTask(
    private val apiRepository: ApiRepository
) : BaseTask<Any?, Any?, List<Offer>, BaseTask.TaskParams>() {

    /**
     * The error's own details are not passed on, so every network failure is reported as UNKNOWN.
     */
    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: Any?): List<Offer> =
        when (val result = apiRepository.getOffers()) {
            is NetworkResult.Success -> result.data ?: failWith(failure, GetVpnServiceTask.ResultCode.RESULT_NULL)
            is NetworkResult.Error -> failWith(failure, BaseTaskProgress.UNKNOWN)
        }
}
