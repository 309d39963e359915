/*
 * Builds the Retrofit service for a subclass. createApi sets up an OkHttp client with a 30 second
 * call timeout and three interceptors, then wraps that client as Retrofit's call factory. It also
 * checks the base URL and the ApiService interface tree before storing the created service in api.
 * Subclasses shape the result by overriding createGsonBuilder for JSON parsing and getHeaders for
 * request headers. Because api is lateinit, it must not be read before createApi has run.
 */
package code.network.base

import code.network.ApiService
import code.network.base.interceptors.BodyTransformInterceptor
import code.network.base.interceptors.HeadersInterceptor
import code.network.base.interceptors.ResponseWrapInterceptor
import code.network.base.interceptors.TimeoutInterceptor
import code.utils.interfaces.TaggedMarker

import com.google.android.gms.internal.measurement.W1
import com.google.gson.GsonBuilder

import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseApiClient<T : Any> : TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    /**
     * Set only by createApi, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var api: T

    open fun createGsonBuilder(): GsonBuilder {
        val builder = GsonBuilder()
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss")
        return builder
    }

    @Suppress("UNCHECKED_CAST")
    fun createApi(baseUrl: String) {

        // HTTP client with a 30 second timeout and the app's interceptors
        val clientBuilder = OkHttpClient.Builder()
        // 30 seconds becomes 30000 ms, which passes both range checks below.
        val timeoutMillis = TimeUnit.SECONDS.toMillis(30L)
        if (timeoutMillis > Int.MAX_VALUE) {
            throw IllegalArgumentException("timeout too large.")
        }
        if (timeoutMillis == 0L) {
            throw IllegalArgumentException("timeout too small.")
        }
        clientBuilder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)

        // The interceptors are added in list order: headers first, then response wrapping, then
        // the body transform with ValueResolver.
        listOf<Interceptor>(
            HeadersInterceptor(this::getHeaders),
            ResponseWrapInterceptor(),
            BodyTransformInterceptor(ValueResolver(1))
        ).forEach {
            clientBuilder.interceptors().add(it)
        }

        val gson = createGsonBuilder().create()

        // Retrofit instance for the base url
        val httpUrl = baseUrl.toHttpUrl()
        val pathSegments = httpUrl.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }
        // The built client is wrapped in TimeoutInterceptor, and Retrofit uses that wrapper as its
        // call factory, so every call goes through it.
        val callFactory = TimeoutInterceptor(clientBuilder.build())
        // Retrofit tries call adapter factories in order, so the RxJava2 factory added here wins
        // over the platform's default ones, and the Gson converter comes after the built-in ones.
        val retrofit = Retrofit.Builder()
            .callFactory(callFactory)
            .baseUrl(httpUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // The service interface and all interfaces it extends must not be generic
        if (!ApiService::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Walks breadth first over ApiService and all of its superinterfaces, and fails on the
        // first one that declares type parameters.
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(ApiService::class.java)
        while (!deque.isEmpty()) {
            val candidate = deque.removeFirst()
            if (candidate.typeParameters.isNotEmpty()) {
                val message = StringBuilder("Type parameters are unsupported on ")
                message.append(candidate.name)
                if (candidate != ApiService::class.java) {
                    message.append(" which is an interface of ")
                    message.append(ApiService::class.java.name)
                }
                throw IllegalArgumentException(message.toString())
            }
            // Queues the direct superinterfaces, so the loop ends once an interface with none has
            // been processed.
            Collections.addAll(deque, *candidate.interfaces)
        }
        // The cast is unchecked, so a T that ApiService does not implement only fails later, where
        // api is used as that type.
        api = retrofit.create(ApiService::class.java) as T
    }

    /**
     * The default adds no headers.
     */
    open fun getHeaders(): HashMap<String, String> {
        return hashMapOf()
    }
}
