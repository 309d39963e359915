/*
 * Generic switchable-card row that only stores an action listener; initContent is empty, so it
 * binds nothing from its model.
 */
package code.list.view;

import android.content.Context;
import android.util.AttributeSet;

import code.databinding.SwitchableCardBinding;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view._base.ModelBoundView;

public class GenericItemView<T> extends ModelBoundView<T, SwitchableCardBinding> implements ListenerAware<T> {
    public ListenerAware.OnItemActionListener listener;

    @Override
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public OnItemActionListener getListener() {
        return this.listener;
    }

    /**
     * Final and empty, so subclasses can't add binding here, and the card shows only what its
     * layout defines.
     */
    @Override
    public final void initContent() {
    }

    public GenericItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
