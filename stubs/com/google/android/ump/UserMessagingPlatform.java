// Stand-in for UserMessagingPlatform of Google's User Messaging Platform SDK (not served here).
// Consent is never required here, so there is no form to load.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.K;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    /**
     * Always fails, never calling successListener; the real SDK can load a form.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        K.a.post(() -> failureListener.onConsentFormLoadFailure(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
