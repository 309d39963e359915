/*
 * Filters purchases before publishing them, running on the thread started by processPurchases.
 * Only purchases in the PURCHASED state are kept, and only when their originalJson and signature
 * verify against the wrapper's licenseKey.
 */
package com.belreren.billing_google_play_wrapper

import com.android.billingclient.api.Purchase
import retrofit2.adapter.rxjava2.d

class PurchaseProcessor(
    private val purchases: Set<PurchaseInfo>,
    private val wrapper: PlayBillingWrapper
) : () -> Unit {

    override fun invoke() {
        d.o(PlayBillingWrapper.TAG, "processPurchases(${purchases.map {it.products}.joinToString()})")

        val validPurchases = HashSet<PurchaseInfo>()
        purchases.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {

                    val isSignatureValid = try {
                        PurchaseVerifier.verifySignature(wrapper.licenseKey, purchase.originalJson, purchase.signature)
                    } catch (ex: Throwable) {
                        d.m(PlayBillingWrapper.TAG, "isSignatureValid($purchase)")
                        false
                    }

                    if (isSignatureValid) validPurchases.add(purchase)
                }
                else -> d.m(PlayBillingWrapper.TAG, "Purchase state(${purchase.purchaseState}) of products: ${purchase.products}")
            }
        }

        // The list is published even when empty, so observers also learn that no purchase was
        // valid.
        wrapper.purchasesLiveData.i(validPurchases.toList())
    }
}
