/*
 * Protection list item with a ThreatsListItemModel that reuses the threat item layout id; its
 * holder is a ThreatDetailItemView initialized with ViewThreatItemBindingInflater.INSTANCE.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.protection.ThreatDetailItemView;
import code.list.view.protection.ViewThreatItemBindingInflater;

public final class ThreatItemProtection extends ProtectionListItem<ThreatsListItemModel> {

    @Override
    public final int getViewType() {
        // Matches ThreatItem's view type, though the two build different holder classes.
        return R.layout.view_threat_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        ThreatDetailItemView threatDetailItemView = new ThreatDetailItemView(context, null, 0);
        threatDetailItemView.initView(ViewThreatItemBindingInflater.INSTANCE, null);
        return threatDetailItemView;
    }

    public ThreatItemProtection(Object obj) {
        // The model is cast unchecked in ProtectionListItem, not checked here.
        super(obj);
    }
}
