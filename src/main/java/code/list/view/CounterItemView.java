/*
 * Row view showing a BatteryScreenOffTimeoutModel as a title/subtitle pair, and holding a settable
 * action listener for the host list.
 */
package code.list.view;

import android.content.Context;
import android.util.AttributeSet;

import code.databinding.TextPairBinding;
import code.list.holder.BindingHolder;
import code.list.item.BatteryScreenOffTimeoutModel;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view._base.ModelBoundView;

public final class CounterItemView extends ModelBoundView<BatteryScreenOffTimeoutModel, TextPairBinding> implements ListenerAware<BatteryScreenOffTimeoutModel>, BindingHolder {

    /**
     * Only stored here; this class never calls it, so whatever dispatches item actions reads it
     * through getListener.
     */
    public ListenerAware.OnItemActionListener listener;

    @Override
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public OnItemActionListener getListener() {
        return this.listener;
    }

    @Override
    public final void initContent() {
        BatteryScreenOffTimeoutModel model = getModel();
        // With no model bound, the texts keep their earlier values.
        if (model != null) {
            TextPairBinding layout = getLayout();
            // String.valueOf turns the time into text, so a time of 30 appears as "30" above its
            // unit.
            layout.titleText.setText(String.valueOf(model.getTime()));
            layout.subtitleText.setText(model.getTimeUnit());
        }
    }

    public CounterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
