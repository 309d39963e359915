/*
 * Snapshots a purchase history record into plain fields: its time, raw JSON, signature and product
 * ids.
 */
package com.belreren.billing_google_play_wrapper

import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * Data of a purchase history record.
 */
class PurchaseHistoryInfo(purchase: PurchaseHistoryRecord) {

    val products: ArrayList<String>
    val signature: String
    val originalJson: String
    val purchaseTime: Long

    init {
        purchase.purchaseToken
        purchaseTime = purchase.purchaseTime
        purchase.developerPayload
        originalJson = purchase.originalJson
        products = purchase.skus
        purchase.quantity
        signature = purchase.signature
    }
}
