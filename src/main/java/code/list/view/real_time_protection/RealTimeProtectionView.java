/*
 * Info-panel list item typed to a single ThreatInfo, unlike ProtectionView's ThreatsListInfo; it
 * adds no behaviour beyond passing its constructor arguments to InfoPanelItemView.
 */
package code.list.view.real_time_protection;

import android.content.Context;
import android.util.AttributeSet;

import code.list.holder.BindingHolder;
import code.list.item.ThreatInfo;
import code.list.view._base.InfoPanelItemView;

public final class RealTimeProtectionView extends InfoPanelItemView<ThreatInfo> implements BindingHolder {
    public RealTimeProtectionView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }
}
