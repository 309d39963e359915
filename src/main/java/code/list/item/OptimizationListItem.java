/*
 * List item with a LockAppInfo model that implements the lock-app contract, but getLockAppItem
 * returns null, so callers of that method must handle null.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.optimization.OptimizationBaseView;

public final class OptimizationListItem extends LockAppBaseItem<LockAppInfo> {

    @Override
    public final LockAppWrapper getLockAppItem() {
        return null;
    }

    @Override
    public final int getViewType() {
        return R.layout.view_info_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {
        // The holder is a new OptimizationBaseView with no initView step.
        return new OptimizationBaseView(context, null, 0);
    }

    public OptimizationListItem(Object obj) {
        super(obj);
    }
}
