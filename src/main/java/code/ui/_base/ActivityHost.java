package code.ui._base;

import android.app.Activity;
import android.os.Handler;

import com.belreren.billing_google_play_wrapper.BillingOwner;

import code.utils.interfaces.LifecycleOwnerHost;

/**
 * Defines the contract for a host to provide access to an {@link Activity}.
 */
public interface ActivityHost extends LifecycleOwnerHost {

    /**
     * @return The host activity as a {@link BaseActivity}, or {@code null} if it is of a different type.
     */
    BaseActivity<?> getBaseActivity();

    /**
     * Returns the underlying {@link Activity} instance.
     *
     * @return The {@link Activity} instance.
     */
    Activity getActivity();

    /**
     * Returns the instance of {@link BillingOwner} associated with the host.
     *
     * @return The {@link BillingOwner} instance.
     */
    BillingOwner getBillingWrapper();

    /**
     * @return The host's {@link Handler}.
     */
    Handler getHandler();

    /**
     * Displays a message to the user.
     *
     * @param message The message text to display.
     * @param isError Flag passed along with the message.
     */
    void showMessage(String message, boolean isError);

    /**
     * Shared logic that implementations of getBaseActivity can delegate to.
     */
    final class DefaultImpls {
        /**
         * Safely retrieves a {@link BaseActivity} instance from an {@link ActivityHost}.
         *
         * @param host The object providing the activity.
         * @return The activity, cast to a {@link BaseActivity}, or {@code null} if it's of a different type.
         */
        public static BaseActivity<?> getBaseActivityOf(ActivityHost host) {
            // host must not be null, because getActivity is called on it directly.
            Activity activity = host.getActivity();
            // A null activity also fails instanceof, so null is returned without throwing.
            return activity instanceof BaseActivity ? (BaseActivity<?>) activity : null;
        }
    }
}
