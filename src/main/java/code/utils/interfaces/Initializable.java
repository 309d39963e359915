package code.utils.interfaces;

/**
 * Initializable interface.
 */
public interface Initializable {
    /**
     * Called to initialize the component.
     */
    void onInit();
}
