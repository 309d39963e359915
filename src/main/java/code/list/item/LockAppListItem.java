/*
 * Lock-app list item whose model is a LockAppWrapper: getLockAppItem returns that model as is, and
 * the holder is a new LockAppItemView set up with LockAppItemInflater.INFLATER under the lock-app
 * layout view type.
 */
package code.list.item;

import android.content.Context;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.list.holder.BindingHolder;
import code.list.view.lock.LockAppItemInflater;
import code.list.view.lock.LockAppItemView;

public final class LockAppListItem extends LockAppBaseItem<LockAppWrapper> {

    @Override
    public final LockAppWrapper getLockAppItem() {
        return getModel();
    }

    @Override
    public final int getViewType() {
        return R.layout.view_lock_app_item;
    }

    @Override
    public final BindingHolder createHolder(Context context) {

        LockAppItemView lockAppItemView = new LockAppItemView(context, null, 0);

        lockAppItemView.initView(LockAppItemInflater.INFLATER, null);

        return lockAppItemView;
    }

    /**
     * The argument must be a LockAppWrapper; the constructor itself does not check it.
     */
    public LockAppListItem(Object obj) {
        super(obj);
    }
}
