package code.utils.interfaces;

/**
 * Marker interface extending [Marker].
 */
public interface NoOpMarker extends Marker {}
