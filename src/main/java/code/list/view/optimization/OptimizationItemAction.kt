/*
 * Wraps a click as a no-argument function whose effect depends on an integer kind. It keeps view
 * and model as Any and casts them only when invoked, and the non-default kind reuses those slots
 * for purchase info and the tariff presenter.
 */
package code.list.view.optimization

import code.data.ISelectableOptimizationItemModel
import code.list.utils.ListAction
import code.list.view._base.ModelBoundView
import code.ui.main_vpn.tariff_vpn.TariffVpnPresenter2
import code.ui.main_vpn.tariff_vpn.TariffVpnView
import com.belreren.billing_google_play_wrapper.PurchaseInfo

// Kind DEFAULT_KIND opens the item's more-options menu; any other kind re-checks a purchase.
class OptimizationItemAction(
    private val view: Any,
    private val type: Int,
    private val model: Any,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            OptimizationSimpleItemView.DEFAULT_KIND -> {
                // These casts are unchecked, so a default-kind action built with other types
                // throws ClassCastException here.
                val view = this.view as OptimizationSimpleItemView
                val model = this.model as ISelectableOptimizationItemModel
                ModelBoundView.notifyListener(
                    view,
                    ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS,
                    model
                )
            }

            else -> {
                val info = view as? PurchaseInfo
                // Nothing happens when the view is not purchase info, when the presenter has no
                // view, or when getOrCreateBilling returns null.
                if (info != null) {
                    val presenter = model as TariffVpnPresenter2
                    (presenter.view as TariffVpnView?)?.let { view ->
                        val lifecycleOwner = view
                        presenter.getOrCreateBilling()?.checkPurchases(
                            owner = lifecycleOwner,
                            purchase = info
                        )
                    }
                }
            }
        }
    }
}
