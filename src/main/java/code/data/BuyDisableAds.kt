/*
 * Subscription offer with a fixed default store id and mutable price and currency.
 */
package code.data

data class BuyDisableAds(
    override val storeId: String = "antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1",
    override var price: String,
    override var currency: String
) : BaseOffer
