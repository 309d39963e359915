/*
 * List item for a VPN plan row: its view type is a layout resource id, and its holder is a newly
 * built VpnPlanView.
 */
package code.list.item.vpn;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.item._base.BaseListItem;
import code.list.view.vpn.VpnPlanBindingInflater;
import code.list.view.vpn.VpnPlanView;

public final class VpnPlanItem extends BaseListItem {

    @Override
    public final int getViewType() {
        return R.layout.view_item_vpn_plan;
    }

    @Override
    public final BindingHolder createHolder(Context contex) {
        VpnPlanView vpnPlanView = new VpnPlanView(contex, null, 0);
        // Inflates with VpnPlanBindingInflater and no styleable spec; the view itself is returned
        // as the holder.
        vpnPlanView.inflateLayout(VpnPlanBindingInflater.INSTANCE, (code.ui.widget.StyleableSpec) null);
        return vpnPlanView;
    }

    public VpnPlanItem(Object object) {
        super(object);
    }
}
