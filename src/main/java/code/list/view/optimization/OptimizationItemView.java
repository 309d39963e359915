/*
 * Optimization card view bound to a SelectableMarker model through CleanCardViewBinding. Its
 * initContent does nothing, so this class sets no view from the model.
 */
package code.list.view.optimization;

import android.content.Context;
import android.util.AttributeSet;

import code.databinding.CleanCardViewBinding;
import code.list.holder.BindingHolder;
import code.list.item.SelectableMarker;
import code.list.view._base.ModelBoundView;

public final class OptimizationItemView extends ModelBoundView<SelectableMarker, CleanCardViewBinding> implements BindingHolder {
    public OptimizationItemView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public final void initContent() {
        // NO-OP
    }
}
