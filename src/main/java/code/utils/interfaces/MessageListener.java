package code.utils.interfaces;

/**
 * Callback receiving a text message.
 */
public interface MessageListener extends ViewContract {

    /**
     * Called with a message.
     */
    void onMessage(String message);
}
