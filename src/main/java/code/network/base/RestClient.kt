package code.network.base

import androidx.annotation.Keep

import code.network.ApiResponse
import code.network.ApiService
import code.network.ApiServiceProvider
import code.utils.AppSettings
import code.utils.AppState
import code.utils.tools.Tools

import com.google.gson.A
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.internal.g
import com.google.gson.j
import com.google.gson.k
import com.google.gson.n
import com.google.gson.o
import com.google.gson.p
import com.google.gson.s

import java.lang.reflect.Type

class RestClient : BaseApiClient<ApiService>(), ApiServiceProvider {

    /**
     * Runs after the superclass is built, so the overridden createGsonBuilder and getHeaders are
     * used and api is set before getApiService.
     */
    init {
        createApi(AppState.apiUrl)
    }

    override fun getHeaders(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("accept", "application/json")
            put("client", "Android")
            put("package", "antivirus.virus.cleaner.clean.vpn.booster")
            put("api-version", "1")
            put("app-version", Tools.Static.getAppVersion().toString())
            // Without authorization no Authorization header is sent at all.
            if (AppSettings.isAuthorized()) {
                put("Authorization", "Bearer " + AppSettings.Key.SERVER_TOKEN.getString(""))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createGsonBuilder(): k {
        val gson = super.createGsonBuilder()
        val deserializer = ResponseDeserializer()
        // The type checks guard the casts; each registration applies only when
        // ResponseDeserializer implements that interface.
        if ((deserializer as Any) is com.google.gson.l<*>) {
            gson.d[ApiResponse::class.java] = (deserializer as Any) as com.google.gson.l<*>
        }
        gson.e.add(TreeTypeAdapter.c(com.google.gson.reflect.a<Any>(ApiResponse::class.java), deserializer))
        if ((deserializer as Any) is A<*>) {
            gson.e.add(TypeAdapters.a(com.google.gson.reflect.a<Any>(ApiResponse::class.java), (deserializer as Any) as A<Any>))
        }
        return gson
    }

    override fun getApiService(): ApiService = api

    @Keep
    class ResponseDeserializer : o<ApiResponse<*>> {

        private val gson = j()

        override fun deserialize(json: p?, typeOfT: Type, context: n?): ApiResponse<*> {
            // Values that fail this check are parsed directly with no status check.
            if (json != null && json is s) {
                val parsed = gson.b<Any>(json, ApiResponse::class.java)
                val wrapperClass = g.a[ApiResponse::class.java]
                val response = (wrapperClass ?: ApiResponse::class.java).cast(parsed) as ApiResponse<*>
                // Only 2xx statuses are passed on; anything else fails with the server's message
                if (response.status in 200..299) {
                    // Parsed a second time into typeOfT so the declared payload type is kept.
                    return gson.b(json, typeOfT)
                }
                // E.g. a status of 404 throws NetworkException with response.message, even if the
                // body also holds data.
                throw NetworkException(response.message)
            } else {
                return gson.b(json, typeOfT)
            }
        }
    }
}
