package code.utils.interfaces;

/**
 * Interface with a common tag accessor.
 */
public interface Tagged extends com.belreren.permissions_manager.common.Tagged {
    /**
     * Returns a tag for logging.
     */
    default String getTAG() {
        return com.google.android.gms.internal.measurement.W1.r(this);
    }

    /**
     * Logs an info message under this tag.
     */
    default void toInfo(String message) {
        android.util.Log.i(getTAG(), message);
    }
}
