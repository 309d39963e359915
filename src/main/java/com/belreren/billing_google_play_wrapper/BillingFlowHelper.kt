/*
 * Holds the helper's log tag, taken from its class name at runtime.
 */
package com.belreren.billing_google_play_wrapper

/**
 * Builds the parameters of a purchase flow (see BillingViewModel.makePurchase2); logs under TAG.
 */
object BillingFlowHelper {
    val TAG: String = BillingFlowHelper::class.java.simpleName
}
