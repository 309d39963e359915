// Stand-in for PurchasesUpdatedListener of the Google Play Billing Library (an outside service);
// the client itself reports to the obfuscated form, j.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
