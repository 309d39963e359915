package code.network.base;

/**
 * A runtime exception for network-related errors.
 */
public final class NetworkException extends RuntimeException {

    /**
     * Creates a new {@code NetworkException} with the specified detail message.
     *
     * @param message The detail message (which is saved for later retrieval by the {@link #getMessage()} method).
     */
    public NetworkException(final String message) {
        // Unchecked, so callers need not declare it; the message is kept for getMessage.
        super(message);
    }
}
