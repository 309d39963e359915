// Stand-in for PurchasesResponseListener of the Google Play Billing Library (an outside service).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
