// Stand-in for the buy-intent call (with extra params) of the Google Play Billing Library (an
// outside service). There is no Play Store here to pay in, so the answer is BILLING_UNAVAILABLE.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class G implements Callable<Bundle> {

    public G(b client, int apiVersion, String sku, String skuType, d flowParams, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        // Ignores its arguments and never requests a buy intent from Google Play.
        return H.unavailable();
    }
}
