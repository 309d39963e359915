package code.utils.interfaces;

/**
 * Holder of a shared empty [Marker] instance.
 */
public final class Listeners {

    /**
     * Empty object implementing [Marker].
     */
    public static final Marker EMPTY = new Marker() {};
}
