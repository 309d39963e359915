/*
 * Settings row showing an OptionsMenuItemData's icon, title and optional switch state. Taps on the
 * row go through SettingsClickListener and switch changes through SwitchCheckedListener.
 * getIsChecked and setIsChecked read and write the switch directly, without touching the model.
 */
package code.list.view;

import android.content.Context;
import android.util.AttributeSet;

import code.data.OptionsMenuItemData;
import code.databinding.ImageSwitchTextBinding;
import code.list.utils.ListenerAware;
import code.list.utils.ListenerAware.OnItemActionListener;
import code.list.view._base.ModelBoundView;

public final class SwitchItemView extends ModelBoundView<OptionsMenuItemData, ImageSwitchTextBinding> implements ListenerAware<OptionsMenuItemData> {
    public OnItemActionListener listener;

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
        OptionsMenuItemData model = getModel();
        if (model != null) {
            ImageSwitchTextBinding layout = getLayout();
            layout.imageView.setImageDrawable(model.getIcon());
            layout.textView.setText(model.getTitle());
            // Null means the model sets no value, so the switch keeps its current checked state.
            Boolean switchDef = model.getSwitchDef();
            if (switchDef != null) {
                layout.switchView.setChecked(switchDef);
            }
            layout.getRoot().setOnClickListener(new SettingsClickListener(0, this));
            // Attached after the stored value is applied, so that setChecked call does not reach
            // the listener made here.
            layout.switchView.setOnCheckedChangeListener(new SwitchCheckedListener(this, layout));
        }
    }

    public final boolean getIsChecked() {
        return ((ImageSwitchTextBinding) getLayout()).switchView.isChecked();
    }

    /**
     * Calls setChecked directly, so any attached change listener fires when the value actually
     * changes.
     */
    public final void setIsChecked(boolean z) {
        ((ImageSwitchTextBinding) getLayout()).switchView.setChecked(z);
    }

    public SwitchItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
