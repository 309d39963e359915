/*
 * List item view for the OptimizationBottomDummy model that adds nothing beyond GenericItemView
 * and the BindingHolder marker, only passing its constructor arguments up.
 */
package code.list.view.optimization;

import android.content.Context;
import android.util.AttributeSet;

import code.data.OptimizationBottomDummy;
import code.list.holder.BindingHolder;
import code.list.view.GenericItemView;

public final class OptimizationBottomDummyView extends GenericItemView<OptimizationBottomDummy> implements BindingHolder {
    public OptimizationBottomDummyView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }
}
