package code.network;

/**
 * Provides an instance of {@link ApiService}.
 */
public interface ApiServiceProvider {

    /**
     * @return An instance of {@code ApiService}.
     */
    ApiService getApiService();
}
