package code.utils.interfaces;

/**
 * Marker interface.
 */
public interface Marker {}
