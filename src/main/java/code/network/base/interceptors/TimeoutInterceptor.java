package code.network.base.interceptors;

import java.util.concurrent.TimeUnit;

import okhttp3.d;
import okhttp3.u;
import okhttp3.w;

/**
 * A call factory that allows a timeout value to be specified on a per-request basis.
 * It looks for the "CALL_TIMEOUT" header (milliseconds) and applies that timeout to the created call.
 */
public final class TimeoutInterceptor implements d.a {

    public final d.a delegate;

    public TimeoutInterceptor(final u delegate) {
        this.delegate = delegate;
    }

    /**
     * Creates the call through the delegate and applies the "CALL_TIMEOUT" header value as its timeout.
     *
     * @param request The outgoing request.
     * @return The {@link d} with its timeout potentially applied.
     */
    @Override
    public final d a(final w request) {
        // The call has to exist before its timeout can be set; the timeout then covers the whole
        // call.
        final d call = this.delegate.a(request);

        // Look for the custom CALL_TIMEOUT header
        final String value = request.c.a("CALL_TIMEOUT");
        // Without the header the delegate's default timeout stays. A non-numeric value makes
        // Long.parseLong throw, so the call is never created.
        if (value != null) {
            // If found, set the timeout on the call object
            call.timeout().timeout(Long.parseLong(value), TimeUnit.MILLISECONDS);
        }
        return call;
    }
}
