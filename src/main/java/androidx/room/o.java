/*
 * run always passes the listener a FormError with INVALID_OPERATION and a fixed message. b is cast
 * on each call, so it must be a ConsentForm.OnConsentFormDismissedListener.
 */
package androidx.room;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Mode 2: tells the dismiss listener b that the privacy options form is still loading.
 */
public final class o implements Runnable {
    private final int a;
    private final Object b;

    public o(int mode, Object listener) {
        this.a = mode;
        this.b = listener;
    }

    @Override
    public void run() {
        ((ConsentForm.OnConsentFormDismissedListener) b).onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INVALID_OPERATION,
                        "Privacy options form is being loading. Please try again later."));
    }
}
