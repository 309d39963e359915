/*
 * Holds a label and a SwitchCompat for an advanced optimization toggle row, with the row's root
 * kept as a plain View. The constructor only stores the three references, and getRoot returns the
 * root.
 */
package code.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_advanced_optimization_switch.xml</code>.
 */
public final class ViewAdvancedOptimizationSwitchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final SwitchCompat switchView;

    /**
     * No lookup happens here, so callers must pass the label and switch found under the same root.
     */
    public ViewAdvancedOptimizationSwitchBinding(@NonNull View rootView,
            @NonNull TextView labelView,
            @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
