/*
 * Runs VPN plan purchases. Once billing is ready, it loads plan offers from the server and turns
 * them into list items. It then asks the store for prices and rebuilds the list with those prices.
 * Purchases that need checking go to server verification, and for non-premium users the newest
 * in-app purchase from history goes to an account refresh. When the returned account holds a plan,
 * its data is saved to settings and the purchase is consumed; otherwise the purchase is only
 * acknowledged.
 */
package code.billing

import androidx.datastore.preferences.protobuf.m0
import androidx.lifecycle.Y
import androidx.lifecycle.x
import code.data.BuyPlanVpn
import code.jobs.tasks.bill.BillingTask
import code.jobs.tasks.bill.BillingTask.CheckPurchasesError
import code.jobs.tasks.bill.GetVpnPlanOffersTask
import code.jobs.tasks.vpn.GetUserTask
import code.list.item.vpn.VpnPlanItem
import code.network.Account
import code.utils.AppSettings
import code.utils.AppState
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belreren.billing_google_play_wrapper.BillingErrorType
import com.belreren.billing_google_play_wrapper.BillingWrapperBase
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper
import com.belreren.billing_google_play_wrapper.ProductPrice
import com.belreren.billing_google_play_wrapper.PurchaseInfo
import com.belreren.billing_google_play_wrapper.ViewModelOwner
import java.util.Currency
import java.util.Locale

class VpnBillingViewModel(
    billingRepository: PlayBillingWrapper,
    private val getOffersVPNPlanTask: GetVpnPlanOffersTask,
    private val checkPurchasesTask: BillingTask,
    private val getUserTask: GetUserTask,
) : BillingWrapperBase<List<VpnPlanItem>, Account, ProductPrice>(AppState.AppProvider.app, billingRepository) {

    companion object : ViewModelOwner, TaggedMarker {

        /**
         * Процесс верификации покупки:
         * При получении покупок, требующих проверки, вызываем checkPurchases().
         * Он запускает запрос к серверу для проверки покупок, после успеха сохраняет аккаунт.
         */
    }

    override fun initSubscribe(owner: x) {
        // Each purchase in the list is checked on its own, except the no-ads offer; a null list
        // does nothing.
        com.belreren.billing_google_play_wrapper.BillingViewModel.observeCheckPurchases(this, owner) { value ->
            val purchases = value as List<PurchaseInfo>?
            Tools.log(getTAG(), "onSubscribeOnNeedCheckPurchases(${purchases?.size})")
            purchases?.let {
                for (purchaseItem in purchases) {
                    // skip the no-ads subscription offer
                    if (purchaseItem.products.contains("antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1")) {
                        continue
                    }
                    //checkPurchases
                    checkPurchases(owner, purchaseItem)
                }
            }
        }
        Y.r(repository.purchaseHistoryLiveData, getTAG(), "OnHistoryPurchases", owner, null) { currentPurchaseHistory ->
            val str = currentPurchaseHistory.second?.joinToString()
            Tools.log(getTAG(), "subscribeOnHistoryPurchases(${currentPurchaseHistory.first}) $str")
            val skuType = currentPurchaseHistory.first
            // History is used only for in-app purchases, only when the user is not premium, and
            // only when there is at least one entry.
            if (
                BillingClient.SkuType.INAPP == skuType
                && !AppSettings.isPremiumUser
                && (currentPurchaseHistory.second?.isNotEmpty() == true)
            ) {
                // Of the entries that are not the no-ads offer, only the one with the largest
                // purchaseTime is kept. It is rebuilt as a PurchaseInfo from its JSON and
                // signature and sent straight to the account refresh, skipping server
                // verification.
                currentPurchaseHistory.second?.filter {
                    !it.products.contains("antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1")
                }?.maxByOrNull {
                    it.purchaseTime
                }?.let {
                    getNewAccountData(
                        owner,
                        PurchaseInfo(Purchase(it.originalJson, it.signature))
                    )
                }
            }
        }
        super.initSubscribe(owner)
    }

    override fun onBillingReady() {
        jobs.add(
            getOffersVPNPlanTask.execute(
                scope = Y.m(this),
                param = null,
                failureFun = {
                    repository.sendError2(BillingErrorType.LOAD_OFFERS to it)
                },
                successFun = {

                    offersLiveData.i(
                        it.result.let { offers ->

                            val list = mutableListOf<VpnPlanItem>()

                            if (offers.isNotEmpty()) {
                                // This picks the first offer with vipMonth equal to 1 in server
                                // order, not the lowest-priced one.
                                val cheapestVipMonthOffer = offers.firstOrNull { it.vipMonth == 1 }
                                val cheapestVipMonthOfferId = cheapestVipMonthOffer?.storeId ?: ""
                                // The price is taken from the first offer whose storeId matches
                                // that offer's id, and falls back to 0.0 when none matches.
                                val cheapestVipMonthPrice =
                                    offers.firstOrNull { it.storeId == cheapestVipMonthOfferId }?.price
                                        ?: 0.0

                                // The saved vpnPlanOfferId is passed to prepare only when the
                                // account has time left and the id is non-zero; otherwise prepare
                                // gets 0.
                                val isVipMonthOffer =
                                    AppState.AppProvider.mainDataManager.getAccount().timeLeft > 0
                                val currOfferId =
                                    if (isVipMonthOffer && AppSettings.account.vpnPlanOfferId != 0) AppSettings.account.vpnPlanOfferId else 0

                                offers.forEach {
                                    list.add(
                                        VpnPlanItem(
                                            BuyPlanVpn().prepare(
                                                currOfferId,
                                                cheapestVipMonthPrice,
                                                it
                                            )
                                        )
                                    )
                                }
                            }
                            // The first item in server order is flagged isCheaperPLan; an empty
                            // list is left unflagged.
                            list.takeIf { it.isNotEmpty() }?.let {
                                (it.first().model as BuyPlanVpn).isCheaperPLan = true
                            }
                            list
                        })
                    loadProducts2(it.result.map { offer -> offer.storeId })
                })
        )
    }

    /**
     * Models already in the list are matched to store prices by storeId equal to productId and
     * visited in ascending priceAmountMicros order. The new list is therefore sorted by store
     * price and keeps only offers that have both a model and a price. For example, store prices of
     * 4990000 and 2990000 micros put the second product first. The same model objects are changed
     * in place, so isCheaperPLan stays on whichever item was first before.
     */
    override fun onProductsLoaded(sortedPrice: ArrayList<*>) {
        val offers = sortedPrice.filterIsInstance<ProductPrice>()
        val oldList = offersLiveData.value ?: arrayListOf()
        offersLiveData.i(
            mutableListOf<VpnPlanItem>().apply {
                // With no store prices the posted list is empty.
                if (offers.isNotEmpty()) {
                    val offersModel = oldList.map { it.model as BuyPlanVpn }
                    offers.sortedBy {
                        it.priceAmountMicros
                    }.forEach { offer ->
                        offersModel.find { model ->
                            model.storeId == offer.productId
                        }?.let { model ->
                            val symbol = Currency.getInstance(offer.priceCurrencyCode).symbol
                            model.fullPriceForPeriod =
                                model.updateFullPriceForPeriod(offer.formattedPrice)
                            model.priceMonthly = model.updatePriceMonthly(offer.priceAmountMicros)
                            // The symbol comes from the ISO currency code and is uppercased with
                            // the default locale.
                            model.priceCurrency = symbol.uppercase(Locale.getDefault())
                            add(VpnPlanItem(model))
                        }
                    }
                }
            })
    }

    /**
     * При получении покупки отправляем purchase-объект на сервер для верификации.
     */
    fun checkPurchases(owner: x, purchase: PurchaseInfo) {
        // The job is kept in jobs.
        jobs.add(
            checkPurchasesTask.execute(
                scope = Y.m(this),
                param = purchase,
                failureFun = {
                    if (it.error == CheckPurchasesError.PURCHASE_ALREADY_USED_ERROR) {
                        getNewAccountData(owner, purchase)
                    } else {
                        acknowledgeNonConsumablePurchases(purchase)
                        repository.sendError2(BillingErrorType.CHECK_PURCHASE to purchase)
                    }
                },
                successFun = { successed ->
                    if (applyVpnPlanFromAccount(successed.result, purchase)) {
                        // Passes false here, while the account-refresh path passes true.
                        consumePurchase2(purchase, false)
                    } else {
                        acknowledgeNonConsumablePurchases(purchase)
                    }
                })
        )
    }

    /**
     * A plan counts only if both vpnPlanOfferId and vpnPlanExpDate are non-zero. Otherwise
     * CHECK_PURCHASE is reported and false is returned, so callers only acknowledge the purchase.
     * On success, the token, email, avatar and name go to separate settings keys and the whole
     * account is saved.
     */
    fun applyVpnPlanFromAccount(data: Account, purchase: PurchaseInfo): Boolean = data.let {
        val vpnPlanOfferId = it.vpnPlanOfferId
        val vpnPlanExpDate = it.vpnPlanExpDate
        if ((vpnPlanOfferId == 0) || (vpnPlanExpDate == 0L)) {
            repository.sendError2(BillingErrorType.CHECK_PURCHASE to purchase)
            return false
        } else {
            it.vpnPlanOfferId = vpnPlanOfferId
            it.vpnPlanExpDate = vpnPlanExpDate
            AppSettings.SettingKey.SERVER_TOKEN.set(it.serverToken)
            AppSettings.SettingKey.ACCOUNT_EMAIL.set(it.email)
            AppSettings.SettingKey.ACCOUNT_AVATAR.set(it.avatar)
            AppSettings.SettingKey.ACCOUNT_NAME.set(it.name)
            AppSettings.saveAccount(it)
            return true
        }
    }

    /**
     * Делаем запрос на получение свежих данных аккаунта.
     * При наличии покупок идем дальше.
     */
    private fun getNewAccountData(owner: x, purchase: PurchaseInfo) {
        // Only success is handled: on failure nothing is reported and the purchase is neither
        // consumed nor acknowledged. The scope comes from the owner, and this job is not added to
        // jobs.
        getUserTask.execute(
            param = purchase,
            scope = m0.p(owner),
            successFun = { success ->
                if (applyVpnPlanFromAccount(success.result, purchase)) {
                    consumePurchase2(purchase, true)
                } else {
                    acknowledgeNonConsumablePurchases(purchase)
                }
            })
    }
}
