/*
 * Rewrites each response body. A text/html body passes through unchanged with its own code. Any
 * other 2xx body is wrapped in a JSON object that holds the status and the raw body as data. Any
 * other non-2xx body is kept, but its code becomes 200, so non-HTML responses never reach the
 * caller with an error code.
 */
package code.network.base.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class ResponseWrapInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val mediaType: MediaType? = body?.contentType()
        val responseCode = response.code

        var wrappedBody: ResponseBody
        val newBuilder: Response.Builder

        if (mediaType != null && mediaType.type == "text" && mediaType.subtype == "html") {
            // string() reads the whole body and consumes it, so a new body has to be built from
            // the text.
            val b = body?.string() ?: ""
            wrappedBody = b.toResponseBody(mediaType)
            newBuilder = response.newBuilder().code(responseCode)
        } else {
            val wrappedBodyString = body?.string()
            if (responseCode in 200..299) {
                // The raw text is inserted without escaping, so the result is valid JSON only if
                // the body is a JSON value. For example, 201 with {"a":1} becomes
                // {"status":201,"data":{"a":1}}, and a blank or missing body gives "data":null.
                val cleanedWrappedBodyString = "{\"status\":$responseCode,\"data\":${if (wrappedBodyString.isNullOrBlank()) "null" else wrappedBodyString}}"
                wrappedBody = cleanedWrappedBodyString.toResponseBody(mediaType)
                newBuilder = response.newBuilder()
            } else {
                wrappedBody = (wrappedBodyString ?: "").toResponseBody(mediaType)
                // The body is left unwrapped and the code becomes 200, so callers must tell errors
                // apart by the body content.
                newBuilder = response.newBuilder().code(200)
            }
        }

        return newBuilder.body(wrappedBody).build()
    }

}
