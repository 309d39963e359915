/*
 * On failure it sets a.g to false inside synchronized (a.e). Code that reads or sets g must hold
 * the same lock object to see the change consistently.
 */
package androidx.constraintlayout.core.motion.utils;

import com.google.android.gms.internal.consent_sdk.f0;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure listener of a retried consent information update: the retry is over, so another may
 * start.
 */
public final class d implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final f0 a;

    public d(f0 consentInformation) {
        this.a = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        synchronized (a.e) {
            a.g = false;
        }
    }
}
