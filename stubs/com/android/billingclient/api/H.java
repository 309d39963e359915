// Stand-in for the buy-intent call of the Google Play Billing Library (an outside service). There
// is no Play Store here to pay in, so the answer is BILLING_UNAVAILABLE.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class H implements Callable<Bundle> {

    public H(b client, String sku, String skuType) {
    }

    @Override
    public Bundle call() {
        // Unlike the library, no buy intent is ever requested: the answer is always this fixed
        // bundle.
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        response.putString("DEBUG_MESSAGE", "Google Play In-app Billing is not available on this device.");
        return response;
    }
}
