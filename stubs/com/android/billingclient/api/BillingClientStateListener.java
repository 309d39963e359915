// Stand-in for BillingClientStateListener of the Google Play Billing Library (an outside service).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
