/*
 * Handles the result of consuming a purchase for its owning PlayBillingWrapper. PurchaseVerifier
 * checks the billing result under ErrorKind.CONSUME_PURCHASE, with the owner's errorLiveData
 * passed along. Only when that check returns non-null does the listener log, hand the purchase to
 * purchaseLiveData and save its token in private shared preferences.
 */
package com.belreren.billing_google_play_wrapper

import android.content.Context
import androidx.core.content.edit
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import retrofit2.adapter.rxjava2.d

class PurchaseConsumer(
    private val shouldAddFlag: Boolean,
    private val owner: PlayBillingWrapper,
    private val purchase: PurchaseInfo,
) : ConsumeResponseListener {
    override fun onConsumeResponse(
        billingResult: BillingResult,
        purchaseToken: String
    ) {
        // 8 = BillingResponseCode.ITEM_NOT_OWNED
        val errors =
            if (shouldAddFlag) {
                intArrayOf(8)
            } else {
                intArrayOf()
            }
        PurchaseVerifier.isBillingResultSuccess(
            billingResult,
            ErrorKind.CONSUME_PURCHASE,
            owner.errorLiveData,
            *errors
        )?.let {
            d.o(PlayBillingWrapper.TAG, "consumePurchase result($billingResult:$purchaseToken)")
            owner.purchaseLiveData.i(purchase)
            // The token saved comes from the stored PurchaseInfo, not from the purchaseToken
            // argument of this callback.
            owner
                .context
                .getSharedPreferences(
                    "com.belreren.billing_google_play_wrapper.PREFS_NAME",
                    Context.MODE_PRIVATE
                ).edit {
                    putString(
                        "PREFS_LAST_SUCCESS_PURCHASE_TOKEN",
                        purchase
                            .purchaseToken
                    )
                }
        }
    }
}
