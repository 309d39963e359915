/*
 * Header panel for the ignored-apps list; InfoPanelItemView does all binding of its
 * IgnoredAppsListInfo model, and this class only fixes the model type.
 */
package code.list.view.ignored_apps;

import android.content.Context;
import android.util.AttributeSet;

import code.list.holder.BindingHolder;
import code.list.item.IgnoredAppsListInfo;
import code.list.view._base.InfoPanelItemView;

public final class IgnoredAppsHeaderView extends InfoPanelItemView<IgnoredAppsListInfo> implements BindingHolder {
    public IgnoredAppsHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
