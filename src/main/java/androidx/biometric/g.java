/*
 * run always passes the listener a FormError with INTERNAL_ERROR and a fixed message. b is cast on
 * each call, so it must be a ConsentForm.OnConsentFormDismissedListener.
 */
package androidx.biometric;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Mode 5: tells the dismiss listener b that the privacy options form cannot be shown without
 * consent information.
 */
public final class g implements Runnable {
    private final int a;
    private final Object b;

    public g(int mode, Object listener) {
        this.a = mode;
        this.b = listener;
    }

    @Override
    public void run() {
        ((ConsentForm.OnConsentFormDismissedListener) b).onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consentInformation."));
    }
}
