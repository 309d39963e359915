package code.utils.interfaces;

/**
 * Interface with a common tag accessor.
 */
public interface Tagged {
    /**
     * Returns a tag for logging.
     */
    String getTAG();
}
