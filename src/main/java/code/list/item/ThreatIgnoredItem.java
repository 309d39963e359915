/*
 * Protection list item with a ThreatsListItemModel for the ignored-threat layout; its holder is a
 * ThreatItemView initialized with the inflater from ViewThreatIgnoredItemInflater.INSTANCE.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.protection.ThreatItemView;
import code.list.view.protection.ViewThreatIgnoredItemInflater;

public final class ThreatIgnoredItem extends ProtectionListItem<ThreatsListItemModel> {

    @Override
    public final int getViewType() {
        return R.layout.view_threat_ignored_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        ThreatItemView threatItemView = new ThreatItemView(context, null, 0);
        // The inflater is read through INSTANCE.getINFLATER on every createHolder call rather than
        // held by the item.
        threatItemView.initView(ViewThreatIgnoredItemInflater.INSTANCE.getINFLATER(), null);
        return threatItemView;
    }

    public ThreatIgnoredItem(Object obj) {
        super(obj);
    }
}
