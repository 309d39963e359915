/*
 * List item that reuses the generic info-item layout id as its view type and returns a new
 * IgnoredAppsHeaderView as holder, with no initView call here.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.ignored_apps.IgnoredAppsHeaderView;

public final class IgnoredAppsItem extends AbstractListItem {

    @Override
    public final int getViewType() {
        return R.layout.view_info_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        return new IgnoredAppsHeaderView(context, null, 0);
    }

    public IgnoredAppsItem(Object obj) {
        super(obj);
    }
}
