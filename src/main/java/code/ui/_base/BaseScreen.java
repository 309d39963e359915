package code.ui._base;

import android.content.Intent;

/**
 * Base screen contract with lifecycle callbacks that are driven externally.
 *
 * @param <V> The type of the attached view.
 */
public interface BaseScreen<V> extends IPresenter {

    /**
     * Called by the host, not the system; this contract itself enforces no call order.
     */
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    /**
     * Nothing in this contract detaches the view passed to attachView.
     */
    void onDestroy();

    /**
     * Receives the result from an activity started for a result.
     * @param requestCode The integer request code originally supplied to startActivityForResult().
     * @param resultCode The integer result code returned by the child activity.
     * @param data An Intent, which can return result data to the caller.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Attaches the view.
     * @param view The view instance.
     */
    void attachView(V view);
}
