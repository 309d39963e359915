package code.list.view.vpn

import android.view.View
import code.data.BuyPlanVpn
import code.list.utils.ListAction

/**
 * Reports that a plan was chosen, passing the plan captured at construction to the owner's
 * listener; nothing happens if there is no listener.
 */
class VpnPlanClickListener(
        private val owner: VpnPlanView,
        private val plan: BuyPlanVpn
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.listener?.onItemAction(ListAction.ACTION_CLICK_CHOOSE_SERVER_VPN_PLAN, plan)
    }
}
