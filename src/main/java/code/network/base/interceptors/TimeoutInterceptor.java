package code.network.base.interceptors;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A call factory that allows a timeout value to be specified on a per-request basis.
 * It looks for the "CALL_TIMEOUT" header (milliseconds) and applies that timeout to the created call.
 */
public final class TimeoutInterceptor implements Call.Factory {

    public final Call.Factory delegate;

    public TimeoutInterceptor(final OkHttpClient delegate) {
        this.delegate = delegate;
    }

    /**
     * Creates the call through the delegate and applies the "CALL_TIMEOUT" header value as its timeout.
     *
     * @param request The outgoing request.
     * @return The {@link Call} with its timeout potentially applied.
     */
    @Override
    public final Call newCall(final Request request) {
        // The call has to exist before its timeout can be set; the timeout then covers the whole
        // call.
        final Call call = this.delegate.newCall(request);

        // Look for the custom CALL_TIMEOUT header
        final String value = request.header("CALL_TIMEOUT");
        // Without the header the delegate's default timeout stays. A non-numeric value makes
        // Long.parseLong throw, so the call is never created.
        if (value != null) {
            // If found, set the timeout on the call object
            call.timeout().timeout(Long.parseLong(value), TimeUnit.MILLISECONDS);
        }
        return call;
    }
}
