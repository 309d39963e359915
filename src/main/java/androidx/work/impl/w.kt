/*
 * d logs the response and the number of details, then checks the response code a_5. A code of 0
 * publishes the details; any other code goes to sendError2 as a LOAD_OFFERS pair.
 */
package androidx.work.impl

import com.android.billingclient.api.e
import com.android.billingclient.api.g

import com.belreren.billing_google_play_wrapper.ErrorKind
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper

/**
 * Receives the product details queried for wrapper a: on success they are published by product
 * id; any other response is reported as a failure to load offers.
 */
class w(private val a: PlayBillingWrapper) {
    fun d(result: e, details: List<g>) {
        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "onProductDetailsResponse($result, ${details.size})")
        if (result.a_5 == 0) {
            // When two details share a product id, associateBy keeps the last one. i posts, so
            // observers get the map later on the main thread.
            a.skuDetailsLiveData.i(details.associateBy { it.productId })
        } else {
            a.sendError2(ErrorKind.LOAD_OFFERS to result)
        }
    }
}
