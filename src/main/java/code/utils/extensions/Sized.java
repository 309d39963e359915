package code.utils.extensions;

/**
 * Interface for objects that have a measurable size.
 */
public interface Sized {
    /**
     * Returns the size of the object.
     */
    int getSize();
}
