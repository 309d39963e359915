/*
 * Builds product info from the product id of the given billing object.
 */
package com.belreren.billing_google_play_wrapper;

public final class BillingClientHolder extends code.utils.consts.ProductInfo {
    public BillingClientHolder(com.android.billingclient.api.g client) {
        super(client.getProductId());
    }
}
