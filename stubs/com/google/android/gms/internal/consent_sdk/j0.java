// Stand-in for the consent info update task of Google's User Messaging Platform SDK (not served
// here). No consent service is reachable, so the answer is always the same: consent and privacy
// options are not required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.d;

public final class j0 implements Runnable {

    private final k0 loader;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    /**
     * Activity, parameters and onFailure are ignored: no failure is ever reported, unlike the real
     * SDK.
     */
    public j0(k0 loader, Activity activity, d parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.loader = loader;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        loader.a.b.edit()
                .putInt("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED)
                .putInt("privacy_options_requirement_status", 2)
                .apply();
        K.a.post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
