// Stand-in for the in-app purchases listener of the Google Play Billing Library (an outside
// service), which R8 merged into this package: a successful answer goes to the wrapper's purchase
// processing, empty or not.
package com.google.firebase.components

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper
import com.belreren.billing_google_play_wrapper.PurchaseInfo

class a(@JvmField val b: PlayBillingWrapper) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            b.processPurchases(purchases.map { PurchaseInfo(it) }.toSet())
        }
    }
}
