package code.utils.interfaces;

/**
 * Interface for controlling scrolling.
 */
public interface ScrollController {
    /**
     * Enables or disables scrolling.
     *
     * @param enabled true - enable, false - disable
     */
    void setScrollingEnabled(boolean enabled);
}
