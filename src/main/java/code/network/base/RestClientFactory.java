package code.network.base;

/**
 * A Dagger factory that creates a new {@link RestClient} on every request.
 */
public final class RestClientFactory implements dagger.internal.c {

    /**
     * @return A new {@link RestClient} instance.
     */
    @Override
    public final Object get() {
        // No caching: each get returns a separate RestClient, while InstanceHolder shares this one
        // factory.
        return new RestClient();
    }

    /**
     * Holds the shared instance of this factory.
     */
    public static final class InstanceHolder {
        public static final RestClientFactory INSTANCE = new RestClientFactory();
    }
}
