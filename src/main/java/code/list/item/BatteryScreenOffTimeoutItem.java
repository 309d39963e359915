/*
 * List item whose view type is the screen-off timeout layout resource id and whose holder is a
 * CounterItemView set up with the matching binding inflater; the item carries its model through
 * BaseListItem.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.item._base.BaseListItem;
import code.list.view.BatteryScreenOffTimeoutItemInflaterKt;
import code.list.view.CounterItemView;

/**
 * The constructor takes Object and casts it to the model type, BatteryScreenOffTimeoutModel.
 */
public final class BatteryScreenOffTimeoutItem extends BaseListItem<BatteryScreenOffTimeoutModel, Object> {

    @Override
    public final int getViewType() {
        return R.layout.view_battery_screen_off_timeout_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        // A new view is created on every call, so each holder owns its own CounterItemView.
        CounterItemView counterItemView = new CounterItemView(context, null, 0);
        counterItemView.initView(BatteryScreenOffTimeoutItemInflaterKt.getBatteryScreenOffTimeoutItemInflater(), null);
        return counterItemView;
    }

    public BatteryScreenOffTimeoutItem(Object obj) {
        super((BatteryScreenOffTimeoutModel) obj);
    }
}
