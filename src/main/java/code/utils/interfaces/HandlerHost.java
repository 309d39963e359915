package code.utils.interfaces;

import android.os.Handler;

/**
 * Interface for hosting a [Handler].
 *
 * @see TypedDialogOwner
 * @see LifecycleOwnerHost
 */
public interface HandlerHost extends TypedDialogOwner, LifecycleOwnerHost {
    /**
     * Returns the [Handler] used for posting messages.
     */
    Handler getHandler();

    /**
     * Updates the progress indicator.
     *
     * @param progress New progress value
     */
    void setProgress(int progress);
}
