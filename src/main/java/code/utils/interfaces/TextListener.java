package code.utils.interfaces;

/**
 * Callback for delivering a single text result.
 */
public interface TextListener extends ViewContract {

    /**
     * Called with the single text result.
     */
    void onText(String text);
}
