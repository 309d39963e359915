/*
 * Each public method wraps one ApiService request in call, which turns the payload into
 * NetworkResult.Success and any throwable into NetworkResult.Error. Purchase bodies are serialised
 * to JSON with Gson. Plain-text replies go through bodyOrThrow, so a non-2xx code becomes an
 * Error.
 */
package code.network

import code.data.LocationInfo
import code.utils.AppState
import code.data.ServerVPN
import code.utils.tools.Tools
import com.belreren.billing_google_play_wrapper.PurchaseInfo
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Server calls of the app on top of the Retrofit ApiService. Every call returns a NetworkResult:
 * Success with the response data, or Error with what went wrong; nothing is thrown.
 */
class ApiRepository(private val apiService: ApiService) {

    /**
     * Reachability of the app's server: a configuration request that gets an answer.
     */
    suspend fun checkVersion(): NetworkResult<AppParams> = loadAppParams()

    /**
     * A null installation source is sent as an empty string.
     */
    suspend fun loadAppParams(): NetworkResult<AppParams> =
        call { apiService.getAppConfiguration(Tools.Static.getInstallationSource() ?: "").data }

    suspend fun getConfigById(id: Int): NetworkResult<ServerConfig> =
        call { apiService.getServerConfig(id).data }

    /**
     * Same request shape as getConfigById, sent to the free server endpoint.
     */
    suspend fun getConfigByIdFallback(id: Int): NetworkResult<ServerConfig> =
        call { apiService.getFreeServerConfig(id).data }

    suspend fun getIp(): NetworkResult<LocationInfo> =
        call { apiService.getMyIp().data }

    /**
     * Same as getIp with the short call timeout.
     */
    suspend fun getFastIp(): NetworkResult<LocationInfo> =
        call { apiService.getMyIpInfo().data }

    /**
     * The terms page as text.
     */
    suspend fun getTerms(): NetworkResult<String> =
        call { apiService.getUrl(AppState.termsUrl).bodyOrThrow() }

    /**
     * Success when the server of the given domain answers its checker with a 2xx code.
     */
    suspend fun checkDomain(domain: String): NetworkResult<String> =
        call { apiService.checkDomain(domain).bodyOrThrow() }

    /**
     * A response whose data is null still gives Success with null data; GetVpnServiceTask turns
     * that into RESULT_NULL.
     */
    suspend fun getServers(): NetworkResult<List<ServerVPN>> =
        call { apiService.getServers().data }

    suspend fun getOffers(): NetworkResult<List<Offer>> =
        call { apiService.getOffers().data }

    /**
     * The account of the stored server token, which the client's headers carry.
     */
    suspend fun getUser(): NetworkResult<Account> =
        call { apiService.getUserDefault().data }

    /**
     * The whole response, so that its code (ApiResponse.ERROR_PURCHASE_ALREADY_USED) can be read.
     */
    suspend fun purchase(purchase: PurchaseInfo): NetworkResult<ApiResponse<Account>> =
        call { apiService.purchase(purchase.toBody()) }

    /**
     * Unlike purchase, only the account payload is kept, so the response code is not available to
     * the caller.
     */
    suspend fun purchaseTemp(purchase: PurchaseInfo): NetworkResult<Account> =
        call { apiService.purchaseTemp(purchase.toBody()).data }

    /** The purchase as JSON; the server checks originalJson against signature. */
    private fun PurchaseInfo.toBody(): RequestBody =
        Gson().toJson(this).toRequestBody("application/json".toMediaType())

    /**
     * Raises a Retrofit HttpException for a non-2xx reply, which call then turns into an Error.
     */
    private fun Response<okhttp3.ResponseBody>.bodyOrThrow(): String {
        if (!isSuccessful) {
            throw retrofit2.HttpException(this)
        }
        // string() reads the whole body and closes it; a success with no body becomes an empty
        // string.
        return body()?.string() ?: ""
    }

    /**
     * Inline, so the request lambda can call the suspending ApiService methods. It catches
     * Throwable, so coroutine cancellation also becomes an Error instead of propagating.
     */
    private inline fun <T> call(request: () -> T?): NetworkResult<T> = try {
        NetworkResult.Success(request())
    } catch (e: Throwable) {
        // The message may be null; the throwable itself is kept in the Error for callers to
        // inspect.
        NetworkResult.Error(e, e.message)
    }
}
