package code.network.base.interceptors;

import java.io.IOException;

import code.network.base.ResponseBodyTransformer;

import kotlin.jvm.functions.Function1;

import okhttp3.A;
import okhttp3.B;
import okhttp3.C;
import okhttp3.internal.http.f;
import okhttp3.r;

/**
 * An interceptor that transforms the body of an incoming HTTP response.
 */
public final class BodyTransformInterceptor implements r {

    public final Function1<String, String> transform;

    public BodyTransformInterceptor(final ResponseBodyTransformer transform) {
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
    public final A a(final f chain) throws IOException {
        f realChain = chain;

        // The request from the chain is passed on unchanged; only the response is rewritten.
        A response = realChain.b(realChain.e);
        B body = response.h;

        // Responses with no body pass through untouched. Otherwise the whole body is read into a
        // string first, so it is held in memory at once.
        if (body != null) {
            // Read the original body content as a string
            String bodyString = body.d();

            // Apply the provided transformation function
            String newBodyString = transform.invoke(bodyString);

            // Build a new response body with the transformed content
            C newBody = B.b.a(newBodyString, body.b());

            // Rebuild the response with the updated body
            A.a builder = response.c();
            // Only the body is swapped, and it keeps the original content type; everything else
            // comes from the original response's builder.
            builder.g = newBody;
            response = builder.a();
        }

        return response;
    }
}
