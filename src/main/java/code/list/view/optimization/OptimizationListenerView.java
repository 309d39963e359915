/*
 * Button-bar list item bound to a SelectableMarker that hands button clicks to an
 * ItemClickListener built with 1 and this view. The outside action listener is kept in a public
 * field and exposed through the ListenerAware getter and setter, so it stays null until
 * setListener runs.
 */
package code.list.view.optimization;

import android.content.Context;
import android.util.AttributeSet;

import code.databinding.ButtonBarBinding;
import code.list.holder.BindingHolder;
import code.list.item.SelectableMarker;
import code.list.utils.ListenerAware;
import code.list.view._base.ModelBoundView;
import code.list.view.notifications_blocker.ItemClickListener;

public final class OptimizationListenerView extends ModelBoundView<SelectableMarker, ButtonBarBinding> implements BindingHolder, ListenerAware<SelectableMarker> {
    public ListenerAware.OnItemActionListener listener;

    public OptimizationListenerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public final void initContent() {
        // setOnClickListener replaces any earlier handler, so running initContent again leaves one
        // click handler, not two.
        getLayout().button.setOnClickListener(new ItemClickListener(1, this));
    }

    @Override
    public ListenerAware.OnItemActionListener getListener() {
        return listener;
    }

    @Override
    public void setListener(ListenerAware.OnItemActionListener listener) {
        this.listener = listener;
    }
}
