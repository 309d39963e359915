/*
 * Adds a set of headers, read fresh from the provider for every request, to each outgoing request,
 * and removes any CALL_TIMEOUT header before the request is sent on.
 */
package code.network.base.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeadersInterceptor(private val headersProvider: () -> Map<String, String>) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()
        val builder = origin.newBuilder().apply {
            headersProvider.invoke().forEach {
                // addHeader appends rather than replaces, so a name the request already carries
                // keeps its old value next to the new one.
                addHeader(it.key, it.value)
            }
        }
        if (origin.header("CALL_TIMEOUT") != null) {
            builder.removeHeader("CALL_TIMEOUT")
        }
        return chain.proceed(builder.build())
    }
}
