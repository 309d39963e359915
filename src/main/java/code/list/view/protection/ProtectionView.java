/*
 * List item view for ThreatsListInfo entries that adds no behaviour of its own, only passing its
 * constructor arguments to InfoPanelItemView.
 */
package code.list.view.protection;

import android.content.Context;
import android.util.AttributeSet;

import code.list.holder.BindingHolder;
import code.list.item.ThreatsListInfo;
import code.list.view._base.InfoPanelItemView;

public final class ProtectionView extends InfoPanelItemView<ThreatsListInfo> implements BindingHolder {
    public ProtectionView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }
}
