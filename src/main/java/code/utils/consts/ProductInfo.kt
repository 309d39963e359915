/*
 * Base for product types keyed by a billing product ID, which can be taken directly from
 * ProductDetails.
 */
package code.utils.consts

import com.android.billingclient.api.ProductDetails

abstract class ProductInfo(open val productId:String) {
    constructor(productDetails:ProductDetails) : this(productDetails.productId)
}
