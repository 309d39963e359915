package code.network.base.interceptors;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An interceptor that transforms the body of an incoming HTTP response.
 */
public final class BodyTransformInterceptor implements Interceptor {

    public final Function1<String, String> transform;

    public BodyTransformInterceptor(final Function1<String, String> transform) {
        this.transform = transform;
    }

    /**
     * Proceeds with the request, reads the response body, applies the transformation function,
     * and builds a new response with the transformed body and the original content type.
     *
     * @param chain The interceptor chain.
     * @return The response, with a transformed body if it had one.
     */
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;

        // The request from the chain is passed on unchanged; only the response is rewritten.
        Response response = realChain.proceed(realChain.request());
        ResponseBody body = response.body();

        // Responses with no body pass through untouched. Otherwise the whole body is read into a
        // string first, so it is held in memory at once.
        if (body != null) {
            // Read the original body content as a string
            String bodyString = body.string();

            // Apply the provided transformation function
            String newBodyString = transform.invoke(bodyString);

            // Build a new response body with the transformed content
            ResponseBody newBody = ResponseBody.create(newBodyString, body.contentType());

            // Rebuild the response with the updated body
            Response.Builder builder = response.newBuilder();
            // Only the body is swapped, and it keeps the original content type; everything else
            // comes from the original response's builder.
            builder.body(newBody);
            response = builder.build();
        }

        return response;
    }
}
