// Stand-in for a merged lambda class of the Google Mobile Ads / UMP SDKs (not served here). The
// app's copy of the UMP SDK posts W0(12, listener) when the privacy options form is not required.
package com.google.android.gms.ads.internal.client;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class W0 implements Runnable {

    private final int kind;
    private final Object target;

    public W0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((ConsentForm.OnConsentFormDismissedListener) target).onConsentFormDismissed(
                    new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required."));
        }
    }
}
