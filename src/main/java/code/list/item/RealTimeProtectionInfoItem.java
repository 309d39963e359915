/*
 * List item with a ThreatInfo model that shares the info-item layout id as its view type and
 * returns a new RealTimeProtectionView holder without an initView step.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.real_time_protection.RealTimeProtectionView;

public final class RealTimeProtectionInfoItem extends SimpleListItem<ThreatInfo> {

    @Override
    public final int getViewType() {
        return R.layout.view_info_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        return new RealTimeProtectionView(context, null, 0);
    }

    public RealTimeProtectionInfoItem(Object obj) {
        super(obj);
    }
}
