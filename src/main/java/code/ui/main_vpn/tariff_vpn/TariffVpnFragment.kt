/*
 * Shows a refreshable list of VPN plans and starts a purchase when a plan item is tapped. The
 * fragment builds its presenter in injectDependencies and assembles its own view binding from the
 * inflated layout. Refresh and tap events go to the presenter, which calls back through
 * TariffVpnView to fill the list or report the purchase outcome. A completed purchase only
 * switches the loading indicator on.
 */
package code.ui.main_vpn.tariff_vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.BuyPlanVpn
import code.databinding.CoordinatorRecyclerBinding
import code.di.TaskFactory
import code.jobs.tasks.vpn.GetUserTask
import code.list.holder.BindingViewHolder
import code.list.item.vpn.VpnPlanItem
import code.list.utils.ListAction
import code.ui._base.BaseListFragment
import code.ui.widget.EmptyDataView
import com.belreren.billing_google_play_wrapper.PurchaseInfo

/**
 * The VPN plans on sale; tapping one buys it through Google Play.
 */
class TariffVpnFragment : BaseListFragment<CoordinatorRecyclerBinding, BindingViewHolder<Any?>, VpnPlanItem>(),
    TariffVpnView {

    /**
     * The JVM getter is renamed because the property's default getter, getPresenter, would clash
     * with the overriding getPresenter function below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: TariffVpnPresenter2

    override fun getPresenter(): TariffVpnPresenter2 = presenter

    /**
     * Must run before getPresenter or onRefresh, since presenter is lateinit and reading it
     * earlier throws.
     */
    override fun injectDependencies(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        presenter = TariffVpnPresenter2(
            appComponent.viewModelFactory.get(),
            GetUserTask(appComponent.networkService.get())
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoordinatorRecyclerBinding {
        // The binding is assembled by hand from ids in fragment_vpn_tariffs. The root must be a
        // CoordinatorLayout or the cast fails, and the constructor arguments follow the binding's
        // parameter order.
        val view = inflater.inflate(R.layout.fragment_vpn_tariffs, container, false)
        return CoordinatorRecyclerBinding(
            view.findViewById<FrameLayout>(R.id.listContainer),
            view as CoordinatorLayout,
            view.findViewById<RecyclerView>(R.id.list),
            view.findViewById<SwipeRefreshLayout>(R.id.itemsView),
            view.findViewById<EmptyDataView>(R.id.listNoData),
            view.findViewById(R.id.toolbar)
        )
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getRecyclerView(): RecyclerView = binding.list

    override fun swipeRefresh(): SwipeRefreshLayout = binding.itemsView

    override fun getEmptyView(): EmptyDataView = binding.listNoData

    override fun onRefresh() {
        presenter.loadTariffs()
    }

    override fun onItemClick(action: ListAction, curItem: Any?, position: Int) {
        // Only BuyPlanVpn items start a purchase, identified by their storeId; any other item
        // keeps the base class behaviour.
        if (curItem is BuyPlanVpn) {
            presenter.onTariffSelected(curItem.storeId)
        } else {
            super.onItemClick(action, curItem, position)
        }
    }

    override fun showTariffs(items: List<VpnPlanItem>) = updateItems(items)

    /**
     * Called with the purchase that went through; without one the purchase failed.
     */
    override fun showPurchaseError(purchase: PurchaseInfo?, errorMessage: String?) {
        if (purchase == null) {
            showMessage(getString(R.string.text_error_buy_offer_dialog), false)
        } else {
            showPurchaseSuccess()
        }
    }

    /**
     * The bought plan shows as active once the plans are loaded again.
     */
    override fun showPurchaseSuccess() = setLoading(true)

    override fun updateView() {
        // Does nothing while no adapter is attached.
        getRecyclerView().adapter?.notifyDataSetChanged()
    }

    override fun setLoading(isLoading: Boolean) {
        // A true value shows the progress with a zero-millisecond delay; false hands control back
        // to the base class's defaultHandle.
        if (isLoading) delayShowProgress(0L) else defaultHandle()
    }
}
