/*
 * A BaseOffer whose price and currency can change while its store id is the same constant for
 * every instance.
 */
package code.data

data class DisableAdsOffer (override var price : String, override var currency : String) : BaseOffer {
    override val storeId: String
        get() = "antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1"
}
