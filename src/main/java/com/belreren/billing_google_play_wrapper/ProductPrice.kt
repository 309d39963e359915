/*
 * Copies the price of a product's one-time purchase offer; with no such offer, the fields keep "",
 * "" and 0.
 */
package com.belreren.billing_google_play_wrapper

import code.utils.consts.ProductInfo
import com.android.billingclient.api.ProductDetails

class ProductPrice(skuDetails: ProductDetails) : ProductInfo(skuDetails.productId) {

  var formattedPrice = ""
  var priceCurrencyCode = ""
  var priceAmountMicros = 0L

  init {
    skuDetails.oneTimePurchaseOfferDetails?.let {
      // Micros are millionths of the currency unit, so a price of 1.99 arrives as 1990000.
      this.priceAmountMicros = it.priceAmountMicros
      this.formattedPrice = it.formattedPrice
      this.priceCurrencyCode = it.priceCurrencyCode
    }
  }
}
