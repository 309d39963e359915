/*
 * Checks a purchase with one server call and maps the outcome: only a success carrying account
 * data returns normally, and every other path ends in failWith. Missing params fail with
 * INVALID_PARAMS before any request. A network error, an empty response or a response without data
 * fail with CHECK_ERROR, and the already-used code fails with its own error. Because failWith
 * stands where a value is expected, it never returns normally.
 */
package code.jobs.tasks.bill

import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.network.Account
import code.network.ApiRepository
import code.network.ApiResponse
import code.network.NetworkResult
import com.belreren.billing_google_play_wrapper.PurchaseInfo

/**
 * Sends a purchase to the server to be checked; the result is the account with the plan it
 * granted. A purchase another account has used fails with [CheckPurchasesError.PURCHASE_ALREADY_USED_ERROR].
 */
class BillingTask(
    private val apiRepository: ApiRepository
) : BaseTask<PurchaseInfo, Any?, Account, BillingTask.CheckPurchasesError>() {

    enum class CheckPurchasesError : BaseTask.TaskParams {
        PURCHASE_ALREADY_USED_ERROR,
        CHECK_ERROR
    }

    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: PurchaseInfo?): Account {
        val purchase = params ?: failWith(failure, BaseTaskProgress.INVALID_PARAMS)
        return when (val result = apiRepository.purchase(purchase)) {
            is NetworkResult.Success -> {
                val response = result.data ?: failWith(failure, CheckPurchasesError.CHECK_ERROR)
                // Checked before the data, so a response with the already-used code fails with
                // that error even when it carries an account.
                if (response.code == ApiResponse.ERROR_PURCHASE_ALREADY_USED) {
                    failWith(failure, CheckPurchasesError.PURCHASE_ALREADY_USED_ERROR)
                }
                response.data ?: failWith(failure, CheckPurchasesError.CHECK_ERROR)
            }
            is NetworkResult.Error -> failWith(failure, CheckPurchasesError.CHECK_ERROR)
        }
    }
}
