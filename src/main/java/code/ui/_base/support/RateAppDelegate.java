/*
 * Shows the rating prompt and keeps the caller's callback until the rating route returns, the flow
 * is cancelled, or a dialog closes with a request code other than 5. Any of these calls the
 * callback once with false and then forgets it. Without a host, false is reported at once.
 */
package code.ui._base.support;

import android.content.Intent;

import code.utils.consts.ActivityRoute;
import code.utils.interfaces.HandlerHost;
import code.utils.managers.RatingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Запрашивает оценку приложения и сообщает результат через callback.
 */
public final class RateAppDelegate implements ActivityCallbacks {
    public Function1<? super Boolean, Unit> callback;

    public final void requestRate(HandlerHost host, Function1<? super Boolean, Unit> callback) {
        if (host != null) {
            this.callback = callback;
            RatingState.ratingPrompter.show(host, true);
        } else {
            // The callback is not stored on this path, so later dialog or result events do not
            // reach it.
            callback.invoke(false);
        }
    }

    @Override
    public final void onDialogClosed(int requestCode) {
        if (requestCode != 5) {
            invokeCallback();
        }
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent extras) {
        // Returns false for any other request code so other handlers can take the result.
        if (requestCode != ActivityRoute.RATE_APP_GOOGLE_PLAY.requestCode) return false;
        invokeCallback();
        return true;
    }

    @Override
    public final void onCancel() {
        invokeCallback();
    }

    public final void invokeCallback() {
        Function1<? super Boolean, Unit> current = callback;
        if (current != null) current.invoke(false);
        // Cleared after the call, so a second close or cancel event finds null and does nothing.
        callback = null;
    }
}
