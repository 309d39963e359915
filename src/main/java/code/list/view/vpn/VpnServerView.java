/*
 * Card view for a ServerVPNBlockDown entry using CleanCardBinding. initContent does nothing, so
 * this class sets no view from the model. It only stores an item action listener for ListenerAware
 * callers, and that listener stays null until setListener runs.
 */
package code.list.view.vpn;

import android.content.Context;
import android.util.AttributeSet;

import code.data.ServerVPNBlockDown;
import code.databinding.CleanCardBinding;
import code.list.holder.BindingHolder;
import code.list.utils.ListenerAware;
import code.list.view._base.ModelBoundView;

public final class VpnServerView extends ModelBoundView<ServerVPNBlockDown, CleanCardBinding> implements ListenerAware<ServerVPNBlockDown>, BindingHolder {
    public OnItemActionListener listener;

    public VpnServerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public final void initContent() {
        // NO-OP
    }

    @Override
    public OnItemActionListener getListener() {
        return listener;
    }

    @Override
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
}
