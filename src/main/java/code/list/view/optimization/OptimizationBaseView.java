/*
 * List item view that only forwards its constructor to InfoPanelItemView, used here as a raw type,
 * and marks itself a BindingHolder.
 */
package code.list.view.optimization;

import android.content.Context;
import android.util.AttributeSet;

import code.list.holder.BindingHolder;
import code.list.view._base.InfoPanelItemView;

public final class OptimizationBaseView extends InfoPanelItemView implements BindingHolder {
    public OptimizationBaseView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }
}
