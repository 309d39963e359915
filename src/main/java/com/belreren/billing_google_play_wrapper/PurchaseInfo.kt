/*
 * Copies the purchase fields the wrapper needs into a plain object. In PurchaseProcessor,
 * purchaseState decides whether a purchase is checked at all, and originalJson with signature is
 * what gets verified.
 */
package com.belreren.billing_google_play_wrapper

import com.android.billingclient.api.Purchase

class PurchaseInfo(purchase: Purchase) {

    val purchaseToken: String
    val purchaseState: Int
    val acknowledged: Boolean
    val originalJson: String
    val products: ArrayList<String>
    val signature: String

    init {
        purchaseToken = purchase.purchaseToken
    
        purchaseState = purchase.purchaseState

        purchase.purchaseTime

        purchase.orderId

        acknowledged = purchase.isAcknowledged

        purchase.developerPayload
        purchase.accountIdentifiers

        originalJson = purchase.originalJson

        purchase.packageName
        products = purchase.skus
        purchase.quantity
        signature = purchase.signature
    }
}
