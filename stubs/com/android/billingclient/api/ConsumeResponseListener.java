// Stand-in for ConsumeResponseListener of the Google Play Billing Library (an outside service).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
