/*
 * Loads and publishes the price of the no-ads subscription and turns ads off once that
 * subscription is bought. When billing is ready it shows a cached price or, lacking one, waits up
 * to five seconds for the store, falling back to a fixed price on timeout or on a billing error. A
 * price from the store cancels that wait, is cached as price|symbol, and replaces the shown offer.
 */
package code.billing

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x
import code.data.DisableAdsOffer
import code.utils.AppSettings
import code.utils.tools.Tools
import com.belreren.billing_google_play_wrapper.BillingConfig
import com.belreren.billing_google_play_wrapper.BillingRepository
import com.belreren.billing_google_play_wrapper.BillingViewModel
import com.belreren.billing_google_play_wrapper.ProductPrice
import com.belreren.billing_google_play_wrapper.PurchaseInfo
import com.android.billingclient.api.Purchase
import code.utils.consts.ProductInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DisableAdsViewModel(
    application: Application,
    billingRepository: BillingRepository
) : BillingViewModel<DisableAdsOffer, ProductInfo>(application, billingRepository) {

    private var priceJob: Job? = null
    private var priceObserver: OfferObserver? = null

    override fun initSubscribe(owner: x) {
        super.initSubscribe(owner)
        // The dispatcher with selector 0 passes purchase lists on to processPurchase.
        BillingViewModel.observeCheckPurchases(this, owner, CallbackDispatcher(0, this))
    }

    override fun onBillingReady() {
        if (offersLiveData.d() == null) {
            val parts = AppSettings.SettingKey.CACHE_DISABLE_ADS_PRICE
                .getString()
                ?.split('|')
            // The cache must split into exactly two parts, e.g. "0.99|$"; a missing value or a
            // symbol containing '|' leaves cached null.
            val cached = if (parts != null && parts.size == 2) Pair(parts.first(), parts.last()) else null
            if (cached != null) {
                applyPrice(cached)
            } else if (priceJob == null) {
                val observer = OfferObserver(0, this)
                repository.errorLiveData.f(observer)
                priceObserver = observer
                priceJob = viewModelScope.launch {
                    delay(5000L)
                    Tools.Static.logWarning(tag, "Wait for price time expired")
                    applyPrice(FALLBACK_PRICE)
                }
            }
        }
        loadProducts2(
            listOf("antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1")
        )
    }

    override fun onProductsLoaded(products: ArrayList<*>) {
        (products.firstOrNull() as ProductPrice?)?.let { primaryProduct ->
            val price = if (primaryProduct.priceAmountMicros % 1_000_000L == 0L) {
                (primaryProduct.priceAmountMicros / 1_000_000L).toString()
            } else {
                // Whole amounts drop decimals, e.g. 2000000 micros gives "2"; otherwise the micros
                // go through a double and round half-even to two places, e.g. 990000 gives "0.99".
                BigDecimal(primaryProduct.priceAmountMicros.toDouble() / 1_000_000)
                    .setScale(2, RoundingMode.HALF_EVEN)
                    .toString()
            }
            val symbol = Currency.getInstance(primaryProduct.priceCurrencyCode).symbol
            // Cancelling the timer and detaching the error observer keeps a later timeout or error
            // from replacing the store price with the fallback.
            priceJob?.cancel()
            priceJob = null
            priceObserver?.let { observer ->
                repository.errorLiveData.j(observer)
                priceObserver = null
            }
            AppSettings.SettingKey.CACHE_DISABLE_ADS_PRICE.setString("$price|$symbol")
            offersLiveData.i(DisableAdsOffer(price, symbol))
        }
    }

    /**
     * Used for cached, timeout and error prices alike; it also stops the pending wait so the
     * timeout cannot fire after this price is shown.
     */
    fun applyPrice(price: Pair<String, String>) {
        priceJob?.cancel()
        priceJob = null
        priceObserver?.let { observer ->
            repository.errorLiveData.j(observer)
            priceObserver = null
        }
        offersLiveData.i(DisableAdsOffer(price.first, price.second))
    }

    /** A bought no-ads purchase turns the ads off and is acknowledged. */
    fun processPurchase(purchase: PurchaseInfo) {
        // Purchases in any other state, such as pending, are left unchanged and unacknowledged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            AppSettings.setAdsDisabled(true)
            acknowledgeNonConsumablePurchases(purchase)
        }
    }

    companion object : BillingConfig {
        val FALLBACK_PRICE = Pair("0.99", "\$")
    }
}
