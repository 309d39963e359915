// Stand-in for the obfuscated PurchasesUpdatedListener of the Google Play Billing Library (an
// outside service), the listener the app's client b reports to.
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void onPurchasesUpdated(e billingResult, List list);
}
