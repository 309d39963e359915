// Stand-in for PurchaseHistoryResponseListener of the Google Play Billing Library (an outside
// service).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases);
}
