/*
 * Fetches the account as a background task built on BaseTask. doWork picks which server call to
 * make and turns its NetworkResult into an Account or a failure code. The execute overload starts
 * the task in a scope with no progress handler.
 */
package code.jobs.tasks.vpn

import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks._base.TaskResult
import code.network.Account
import code.network.ApiRepository
import code.network.NetworkResult
import com.belreren.billing_google_play_wrapper.PurchaseInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Loads the user's account. With a purchase the server is asked for the account that purchase
 * belongs to.
 */
class GetUserTask(
    private val apiRepository: ApiRepository
) : BaseTask<PurchaseInfo?, Any?, Account, BaseTask.TaskParams>() {

    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: PurchaseInfo?): Account {
        // A non-null purchase goes to purchaseTemp, so the account is the one tied to that
        // purchase; null falls back to getUser with the stored token.
        val result = if (params != null) apiRepository.purchaseTemp(params) else apiRepository.getUser()
        // A success with null data fails with GetVpnServiceTask's RESULT_NULL code; every network
        // error fails as UNKNOWN, and the original throwable is not passed on.
        return when (result) {
            is NetworkResult.Success -> result.data ?: failWith(failure, GetVpnServiceTask.ResultCode.RESULT_NULL)
            is NetworkResult.Error -> failWith(failure, BaseTaskProgress.UNKNOWN)
        }
    }

    /**
     * Passes null as the progress handler, so only the failure and success callbacks run; the work
     * runs on the IO dispatcher unless a context is given.
     */
    fun execute(
        scope: CoroutineScope,
        param: PurchaseInfo?,
        ignoreResultHandler: ((TaskResult.Failure) -> Unit)?,
        onSuccessConsumer: ((TaskResult.Success<Account>) -> Unit)?,
        context: CoroutineContext = Dispatchers.IO
    ): Job = execute(scope, param, null, ignoreResultHandler, onSuccessConsumer, context)
}
