/*
 * Sends one real HTTP request through an OkHttp client carrying HeadersInterceptor to a JDK
 * HttpServer on a loopback port, and records which headers reached the server: the provided
 * Authorization header must arrive and the CALL_TIMEOUT marker must not.
 */
package code.network.base.interceptors

import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * Runs under Robolectric with a plain Application, so the app's own startup does not run for this
 * test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeadersInterceptorTest {
    @Test
    fun addsProvidedHeadersAndDropsTheTimeoutMarker() {
        val seen = mutableMapOf<String, String?>()
        // Port 0 lets the system pick a free port, read back from server.address; backlog 0 takes
        // the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen["token"] = exchange.requestHeaders.getFirst("Authorization")
            seen["timeout"] = exchange.requestHeaders.getFirst("CALL_TIMEOUT")
            // Length -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val client = OkHttpClient.Builder()
                .addInterceptor(HeadersInterceptor { mapOf("Authorization" to "Bearer t") })
                .build()
            // The marker is set on the request so the test can see the interceptor remove it
            // before sending.
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/x")
                .header("CALL_TIMEOUT", "5").build()
            client.newCall(request).execute().use { assertEquals(200, it.code) }
            assertEquals("Bearer t", seen["token"])
            // Null means the header never reached the server.
            assertNull(seen["timeout"])
        } finally {
            // Stops the server with no delay even when an assertion fails.
            server.stop(0)
        }
    }
}
