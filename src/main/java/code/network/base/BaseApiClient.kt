package code.network.base

import code.network.ApiService
import code.network.base.interceptors.BodyTransformInterceptor
import code.network.base.interceptors.HeadersInterceptor
import code.network.base.interceptors.ResponseWrapInterceptor
import code.network.base.interceptors.TimeoutInterceptor
import code.utils.interfaces.TaggedMarker

import com.google.android.gms.internal.measurement.W1
import com.google.gson.k

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.l

import okhttp3.q
import okhttp3.r
import okhttp3.u

import retrofit2.adapter.rxjava2.g
import retrofit2.i
import retrofit2.o
import retrofit2.s
import retrofit2.w
import retrofit2.x

abstract class BaseApiClient<T : Any> : TaggedMarker {

    override val TAG: String
        get() = W1.r(this)

    lateinit var api: T

    open fun createGsonBuilder(): k {
        val builder = k()
        builder.g = "yyyy-MM-dd HH:mm:ss"
        return builder
    }

    @Suppress("UNCHECKED_CAST")
    fun createApi(baseUrl: String) {

        // HTTP client with a 30 second timeout and the app's interceptors
        val clientBuilder = u.a()
        // 30 seconds is 30000 ms; it is stored as an Int, so it must be non-zero and fit in Int.
        val timeoutMillis = TimeUnit.SECONDS.toMillis(30L)
        if (timeoutMillis > Int.MAX_VALUE) {
            throw IllegalArgumentException(l.l(" too large.", "timeout"))
        }
        if (timeoutMillis == 0L) {
            throw IllegalArgumentException(l.l(" too small.", "timeout"))
        }
        clientBuilder.r = timeoutMillis.toInt()

        listOf<r>(
            HeadersInterceptor(this::getHeaders),
            ResponseWrapInterceptor(),
            BodyTransformInterceptor(ValueResolver(1))
        ).forEach {
            clientBuilder.c.add(it)
        }

        val gson = createGsonBuilder().a()

        // Retrofit instance for the base url
        val platform = s.c
        val converterFactories = ArrayList<Any>()
        val callAdapterFactories = ArrayList<retrofit2.c.a>()
        val urlBuilder = q.a()
        urlBuilder.c(null, baseUrl)
        val httpUrl = urlBuilder.a()
        val pathSegments = httpUrl.f
        // The last path segment is empty only when the url ends in "/": a path of /api/ passes,
        // /api throws.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }
        val callFactory = TimeoutInterceptor(u(clientBuilder))
        converterFactories.add(retrofit2.converter.gson.a(gson))
        val adapterFactories = ArrayList<retrofit2.c.a>()
        adapterFactories.add(g())
        for (factory in adapterFactories) {
            Objects.requireNonNull(factory, "factory == null")
            callAdapterFactories.add(factory)
        }
        val executor = platform.a()
        val allCallAdapterFactories = ArrayList<retrofit2.c.a>(callAdapterFactories)
        val defaultCallAdapterFactory = i(executor)
        val hasJava8Types = if (platform.a) 1 else 0
        // Retrofit tries call adapter factories in order, so the RxJava2 factory added above wins
        // over the default one appended here.
        allCallAdapterFactories.addAll(
            if (hasJava8Types != 0) Arrays.asList<retrofit2.c.a>(retrofit2.e.a, defaultCallAdapterFactory)
            else Collections.singletonList<retrofit2.c.a>(defaultCallAdapterFactory)
        )
        // Room for the app's converters, the built-in one and the optional Java 8 one, e.g. 1 + 1
        // + 1 = 3.
        val allConverterFactories = ArrayList<Any>(converterFactories.size + 1 + hasJava8Types)
        val builtInConverters = retrofit2.a()
        builtInConverters.a_5 = true
        // Built-in converters go first; the Gson converter accepts any type, so anything before it
        // would never be reached.
        allConverterFactories.add(builtInConverters)
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(
            if (hasJava8Types != 0) Collections.singletonList<Any>(o.a) else Collections.emptyList<Any>()
        )
        val retrofit = x(
            callFactory,
            httpUrl,
            Collections.unmodifiableList(allConverterFactories) as List<Nothing>,
            Collections.unmodifiableList(allCallAdapterFactories),
            executor
        )

        // The service interface and all interfaces it extends must not be generic
        if (!ApiService::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Walks ApiService and every interface it extends, breadth first; a type parameter
        // anywhere throws before the proxy is built.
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
            Collections.addAll(deque, *candidate.interfaces)
        }
        if (retrofit.g) {
            val currentPlatform = s.c
            for (method in ApiService::class.java.declaredMethods) {
                // Static methods are skipped; default methods are skipped only when the platform
                // flag is set.
                if ((!currentPlatform.a || !method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                    retrofit.b(method)
                }
            }
        }

        // The cast is unchecked: T must be a type ApiService satisfies, or using api fails with
        // ClassCastException.
        api = Proxy.newProxyInstance(
            ApiService::class.java.classLoader,
            arrayOf<Class<*>>(ApiService::class.java),
            w(retrofit, ApiService::class.java)
        ) as T
    }

    /**
     * The base client sends no extra headers; subclasses override this.
     */
    open fun getHeaders(): HashMap<String, String>? {
        return hashMapOf()
    }
}
