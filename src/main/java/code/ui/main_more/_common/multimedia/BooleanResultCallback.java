/*
 * Receives an activity result and casts the untyped value to Boolean, so the launched contract
 * must deliver a Boolean.
 */
package code.ui.main_more._common.multimedia;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        Boolean result = (Boolean) obj;
    }
}
