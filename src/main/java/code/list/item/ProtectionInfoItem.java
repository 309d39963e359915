/*
 * Protection list item with a ThreatsListInfo model; it shares the info-item layout id as view
 * type and returns a new ProtectionView holder without an initView call.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.protection.ProtectionView;

public final class ProtectionInfoItem extends ProtectionListItem<ThreatsListInfo> {

    @Override
    public final int getViewType() {
        return R.layout.view_info_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        return new ProtectionView(context, null, 0);
    }

    public ProtectionInfoItem(Object obj) {
        super(obj);
    }
}
