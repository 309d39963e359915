package code.utils.interfaces;

import android.content.Context;

/**
 * Interface for managing a result in an Activity.
 */
public interface ResultHost {

    /**
     * Sets the result flag.
     */
    void setResult(boolean actionOnDialog);

    /**
     * Returns the Activity context.
     */
    Context getActivityContext();
}
