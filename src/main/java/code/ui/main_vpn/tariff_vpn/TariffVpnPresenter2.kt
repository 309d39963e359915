/*
 * Drives the VPN tariff screen. It builds a billing view model on first use, feeds offers into the
 * tariff list, starts purchases for a chosen store id, and turns billing errors into snackbars
 * with retry callbacks. onStart, loadTariffs and onTariffSelected all go through
 * getOrCreateBilling, whose first call registers the offer, purchase and error observers. After a
 * completed purchase, an authorized user gets the user task, whose success handler syncs the VPN
 * plan.
 */
package code.ui.main_vpn.tariff_vpn

import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.billing.VpnBillingViewModel
import code.jobs.tasks.vpn.GetUserTask
import code.list.item.vpn.VpnPlanItem
import code.list.view.optimization.OptimizationItemAction
import code.ui._base.ActionsInterface
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.FileSizeHelper as Res
import code.utils.managers.AnalyticsManager
import code.utils.tools.Tools
import com.belreren.billing_google_play_wrapper.BillingViewModel
import com.belreren.billing_google_play_wrapper.PurchaseInfo
import com.belreren.billing_google_play_wrapper.ViewModelOwner.ViewModelHelper
import com.belreren.billing_google_play_wrapper.subscribeOnErrorAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TariffVpnPresenter2(
    val viewModelFactory: ViewModelProvider.Factory,
    val vpnTasks: GetUserTask
) : BasePresenter<TariffVpnView>(), TariffVpnPresenter, ActionsInterface {

    override fun trackScreen() {
        getScreen().trackOpen()
    }

    fun getScreen() = AnalyticsManager.AnalyticsEvent.VPN_TARIFF

    /**
     * Store id of the tariff being bought. Empty means no pending purchase, and the purchase
     * observer resets it.
     */
    var storeId: String = ""

    /**
     * While this is set, getOrCreateBilling returns it without registering observers again.
     */
    var billingClient: VpnBillingViewModel? = null

    fun getOrCreateBilling(): VpnBillingViewModel? {
        billingClient?.let { return it }
        // Without an attached view there is no billing wrapper, so null is returned and nothing is
        // cached.
        val currentView = view ?: return null
        val wrapper = currentView.getBillingWrapper()
        val billing = ViewModelHelper.obtainViewModel(
            VpnBillingViewModel.Companion,
            wrapper,
            viewModelFactory,
            true
        ) as VpnBillingViewModel? ?: return null
        // It is cached before the observers register, so getOrCreateBilling calls made inside the
        // callbacks reuse this instance instead of building another.
        billingClient = billing
        // Each offer list ends loading and is cast to VpnPlanItem without a check.
        BillingViewModel.observeOffers(billing, wrapper) { offers ->
            view?.setLoading(false)
            @Suppress("UNCHECKED_CAST")
            view?.showTariffs(offers as List<VpnPlanItem>)
        }
        BillingViewModel.observeSuccessPurchase(billing, wrapper) { result ->
            val purchase = result as PurchaseInfo
            storeId = ""
            view?.showPurchaseError(purchase, purchase.products.firstOrNull())
            view?.setLoading(true)
            // This returns the cached instance, so it only tells billing to become ready again.
            getOrCreateBilling()?.onBillingReady()
            if (AppSettings.isAuthorized()) {
                // With no lifecycle scope, the presenter itself is used as the scope. Failures are
                // swallowed and a success syncs the plan.
                vpnTasks.execute(
                    lifecycleScope ?: this,
                    null,
                    null,
                    NoOpResultHandler,
                    SyncVpnPlanHandler,
                    Dispatchers.IO
                )
            }
        }
        // Errors arrive in a coroutine as a value whose first element is an enum and whose second
        // is an optional payload, logged when it is a Throwable.
        launch { billing.subscribeOnErrorAction(wrapper, {}) { result ->
            (result.second as? Throwable)?.let { error ->
                Tools.logError(TAG, "ERROR!!! OnError(${result.first.name})", error)
            } ?: Tools.logMessage(TAG, "ERROR!!! OnError(${result.first.name})")
            // Loading ends for every error, including ordinals without a branch (5, 7, 9, 10 and
            // above), which show no snackbar.
            view?.setLoading(false)
            // Branches follow the position of the error in its enum
            when (result.first.ordinal) {
                // Ordinals 0 to 2 share one message, and their retry reloads the tariffs.
                0, 1 -> view?.baseActivity?.let { activity ->
                    activity.showSnackbarWithRetry(
                        Res.getString(R.string.default_connection_error),
                        Res.getString(R.string.retry),
                        RefreshAction(this@TariffVpnPresenter2)
                    )
                }
                2 -> view?.baseActivity?.let { activity ->
                    activity.showSnackbarWithRetry(
                        Res.getString(R.string.default_connection_error),
                        Res.getString(R.string.retry),
                        RefreshAction(this@TariffVpnPresenter2)
                    )
                }
                3, 4 -> view?.baseActivity?.let { activity ->
                    activity.showSnackbarWithRetry(
                        Res.getString(R.string.message_error_and_retry),
                        Res.getString(R.string.retry),
                        RetryAction(this@TariffVpnPresenter2)
                    )
                }
                6 -> view?.baseActivity?.let { activity ->
                    activity.showSnackbarWithRetry(
                        Res.getString(R.string.message_error_pay)
                    )
                }
                // The retry button acknowledges the payload if it is a PurchaseInfo.
                8 -> view?.baseActivity?.let { activity ->
                    activity.showSnackbarWithRetry(
                        Res.getString(R.string.message_error_and_retry),
                        Res.getString(R.string.retry),
                        PurchaseAction(
                            result.second,
                            this@TariffVpnPresenter2
                        )
                    )
                }
                11 -> view?.baseActivity?.let { activity ->
                    activity.showSnackbarWithRetry(
                        Res.getString(R.string.text_error_buy_offer_dialog),
                        Res.getString(R.string.retry),
                        OptimizationItemAction(
                            result.second,
                            1,
                            this@TariffVpnPresenter2
                        )
                    )
                }
            }
        } }
        return billing
    }

    override fun onTariffSelected(storeId: String) {
        this.storeId = storeId
        // An empty id shows an error message instead of buying. A non-empty id does nothing unless
        // both an activity and billing exist.
        if (this.storeId.isNotEmpty()) {
            view?.baseActivity?.let { getOrCreateBilling()?.makePurchase2(it, this.storeId) }
        } else {
            Tools.showMessage(Res.getString(R.string.message_error_and_retry), false)
        }
    }

    override fun onStart() {
        super.onStart()
        view?.setLoading(true)
        getOrCreateBilling()
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // Releases the old billing's subscriptions and swallows any exception. Clearing the
            // cache makes the next getOrCreateBilling call register fresh observers.
            billingClient?.unSubscribe2(view?.getBillingWrapper(), false)
        } catch (e: Throwable) {
            // Failures while unsubscribing are ignored
        }
        billingClient = null
    }

    override fun refresh() = loadTariffs()

    override fun getView(): TariffVpnView? = view

    override fun loadTariffs() {
        // Only the offer or error observer clears this loading state.
        view?.setLoading(true)
        getOrCreateBilling()?.initBilling2()
    }
}
