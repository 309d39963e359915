/*
 * Drives the disable-ads settings screen by showing the stored purchase state, obtaining a billing
 * view model on demand and turning its price, purchase and error callbacks into loading, message
 * and snackbar updates on the view. The view model is cached in billing, and observers are
 * attached only when a new one is created. releaseBilling unsubscribes and clears it, so the next
 * initBilling builds a fresh one with fresh observers. Every click handler goes through
 * initBilling, so each still works after a release.
 */
package code.ui.main_more.settings.disable_ads

import androidx.appcompat.widget.f0
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Y

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.billing.DisableAdsViewModel
import code.data.OptionsMenuItem
import code.ui._base.ActionsInterface
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.DialogType
import code.utils.managers.AnalyticsManager
import code.utils.tools.Tools

import com.belreren.billing_google_play_wrapper.PurchaseInfo
import com.belreren.billing_google_play_wrapper.ViewModelOwner

class DisableAdsPresenter2(
    private val viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<DisableAdsView>(),
    DisableAdsPresenter,
    ActionsInterface {

    val screen = AnalyticsManager.AnalyticsEvent.SETTINGS_DISABLE_ADS

    private var billing: DisableAdsViewModel? = null
    /**
     * Last purchase delivered to the purchase callback; null means none has arrived since this
     * presenter was created, and the test reset option refuses to run without it.
     */
    private var purchase: PurchaseInfo? = null

    /**
     * Position in this list is what onPermissionResult receives, so index 0 is the reset option.
     */
    private val menuItems by lazy {
        listOf(
            OptionsMenuItem.TEST_RESET_DISABLE_ADS
        )
    }

    override fun trackScreen() {
        screen.send()
    }

    override fun onStart() {
        super.onStart()

        // Loading stays on until a billing callback (price, purchase or error) clears it.
        view?.setLoading(true)
        view?.setSwitchChecked(AppSettings.SettingKey.PURCHASED_DISABLE_ADS.getBoolean(false))

        initBilling()
    }

    override fun onCreate() {
        releaseBilling()
        super.onCreate()
    }

    /**
     * Returns the cached instance first, so observers below are never registered twice. When there
     * is no activity it returns null without caching, so a later call tries again.
     */
    private fun initBilling(): DisableAdsViewModel? {
        billing?.let { return it }
        val created = view?.baseActivity?.let {
            ViewModelOwner.ViewModelHelper.obtainViewModel(DisableAdsViewModel, it.billingWrapper, viewModelFactory, false) as DisableAdsViewModel?
        } ?: return null
        billing = created
        view?.let { currentView ->
            val owner = currentView.billingWrapper
            created.observeBuyData(owner) {
                view?.setLoading(false)
                view?.showMessage(it.price, it.currency)
            }

            Y.r(
                created.repository.purchaseLiveData,
                created.tag,
                "OnSuccessPurchase",
                owner,
                {
                    view?.setLoading(false)
                },
                { newPurchase: PurchaseInfo ->
                    val isFirstPurchase = purchase == null
                    purchase = newPurchase
                    if (isFirstPurchase) {
                        AnalyticsManager.RatingKey.log(AnalyticsManager.RatingKey.DISABLE_ADS)
                        AppSettings.setAdsDisabled(true)
                        view?.showRestoreSuccess()
                    }
                    view?.setLoading(false)
                }
            )

            created.onError(owner) { (billingError, error) ->
                val throwable = error as? Throwable

                if (throwable != null)
                    Tools.logCrash(
                        tag,
                        "ERROR!!! OnError(${billingError.name})",
                        throwable
                    )
                else
                    Tools.logE(tag, "ERROR!!! OnError(${billingError.name})")
                view?.setLoading(false)

                // Retry for connection and generic errors re-enters the price request with loading
                // shown again.
                val repeatAction = {
                    view?.setLoading(true)
                    onDisableAdsClick()
                }

                // branches by ordinal of the billing error
                when (billingError.ordinal) {
                    0, 2 -> {
                        view?.baseActivity?.let {
                            it.snackbar(
                                stringMessage = Res.getString(R.string.default_connection_error),
                                stringAction = Res.getString(R.string.retry),
                                action = repeatAction
                            )
                        }
                    }
                    6 -> {
                        view?.baseActivity?.let {
                            it.snackbar(
                                stringMessage = Res.getString(R.string.message_error_pay)
                            )
                        }
                    }
                    4 -> {
                        view?.baseActivity?.let {
                            it.snackbar(
                                stringMessage = Res.getString(R.string.message_error_and_retry),
                                stringAction = Res.getString(R.string.retry),
                                action = repeatAction
                            )
                        }
                    }
                    8 -> {
                        view?.baseActivity?.let {
                            it.snackbar(
                                stringMessage = Res.getString(R.string.message_error_and_retry),
                                stringAction = Res.getString(R.string.retry),
                                action = { (error as? PurchaseInfo)?.let { initBilling()?.acknowledgeNonConsumablePurchases(it) } }
                            )
                        }
                    }
                }
            }
        }
        return created
    }

    private fun releaseBilling() {
        // Any failure while unsubscribing is swallowed, and billing is cleared regardless so the
        // next initBilling starts over.
        runCatching {
            billing?.apply {
                unSubscribe2(view?.billingWrapper, false)
            }
        }
        billing = null
    }

    override fun onDisableAdsClick() {
        view?.setLoading(true)
        initBilling()?.initBilling2()
    }

    override fun onRestoreClick() {
        tag?.let { Tools.logI(it, "clickBuy()") }
        // When the stored flag already says purchased, success is shown without contacting billing
        // at all.
        val checkSubscribe = AppSettings.SettingKey.PURCHASED_DISABLE_ADS.getBoolean(false)
        if (checkSubscribe) {
            view?.showRestoreSuccess()
        } else {
            view?.baseActivity?.let {
                initBilling()?.makePurchase2(
                    activity = it,
                    productId = "antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1"
                )
            }
        }
    }

    /**
     * Release followed by init forces a new view model, so price and purchase data are fetched
     * again through new observers.
     */
    override fun onUpgradeClick() {
        view?.setLoading(true)
        releaseBilling()
        initBilling()
    }

    override fun onResume() = super.onResume()

    override fun onPermissionResult(type: DialogType, position: Int): Boolean {
        // only the dialog type with this ordinal is handled here
        when (type.ordinal) {
            82 -> {
                // getOrNull keeps a position outside menuItems from throwing; it falls to the else
                // branch and is logged. For example, position 1 gives null.
                val item = menuItems.getOrNull(position)
                when (item) {
                    OptionsMenuItem.TEST_RESET_DISABLE_ADS -> {
                        val currentPurchase = purchase
                        if (currentPurchase != null) {
                            view?.setLoading(true)
                            // The stored purchase is acknowledged and then consumed through the
                            // same cached view model, because initBilling returns the existing
                            // instance.
                            initBilling()?.acknowledgeNonConsumablePurchases(currentPurchase)
                            initBilling()?.consumePurchase2(currentPurchase, false)
                            view?.getHandler()?.postDelayed(f0(1, this), 2000L)
                        } else {
                            Tools.showToast("No successful purchase", true)
                        }
                    }
                    else -> Tools.logE(tag, "Unhandled main option $position")
                }
            }
        }
        // Returns true for every dialog type, including those whose ordinal is not matched above.
        return true
    }
}
