/*
 * Concrete client for ApiService. On construction it runs createApi against AppState.apiUrl. It
 * sends fixed JSON and client headers, plus a bearer token when authorized. It also registers
 * ResponseDeserializer, so an ApiResponse body whose status is outside 2xx becomes a
 * NetworkException. Because createApi runs in init, the overridden createGsonBuilder and
 * getHeaders are already in use during construction.
 */
package code.network.base

import androidx.annotation.Keep

import code.network.ApiResponse
import code.network.ApiService
import code.network.ApiServiceProvider
import code.utils.AppSettings
import code.utils.AppState
import code.utils.tools.Tools

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.Primitives

import java.lang.reflect.Type

class RestClient : BaseApiClient<ApiService>(), ApiServiceProvider {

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
            // The map is rebuilt on each call, so the Authorization header follows the current
            // authorization state and stored token.
            if (AppSettings.isAuthorized()) {
                put("Authorization", "Bearer " + AppSettings.SettingKey.SERVER_TOKEN.getString(""))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createGsonBuilder(): GsonBuilder {
        val gson = super.createGsonBuilder()
        val deserializer = ResponseDeserializer()
        // Deserializes ApiResponse with any type arguments.
        gson.registerTypeAdapter(ApiResponse::class.java, deserializer)
        return gson
    }

    override fun getApiService(): ApiService = api

    @Keep
    class ResponseDeserializer : JsonDeserializer<ApiResponse<*>> {

        /**
         * A plain Gson without this deserializer, so the inner fromJson calls cannot recurse back
         * here, and it also lacks the date format set by createGsonBuilder.
         */
        private val gson = Gson()

        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): ApiResponse<*> {
            if (json != null && json is JsonObject) {
                // First parses as a raw ApiResponse only to read its status and message.
                val parsed = gson.fromJson<Any>(json, ApiResponse::class.java)
                // ApiResponse is not primitive, so wrap returns it unchanged.
                val wrapperClass = Primitives.wrap(ApiResponse::class.java)
                val response = (wrapperClass ?: ApiResponse::class.java).cast(parsed) as ApiResponse<*>
                // Only 2xx statuses are passed on; anything else fails with the server's message
                if (response.status in 200..299) {
                    // For example, status 200 is reparsed with the full typeOfT, while 401 throws
                    // a NetworkException carrying response.message.
                    return gson.fromJson(json, typeOfT)
                }
                throw NetworkException(response.message)
            } else {
                // Non-object JSON, such as an array or null, skips the status check and is parsed
                // directly.
                return gson.fromJson(json, typeOfT)
            }
        }
    }
}
