package code.utils.interfaces;

/**
 * Simple function interface for providing a value.
 */
public interface Supplier<T> {

    /**
     * Returns the supplied value without taking any argument.
     */
    T get();
}
