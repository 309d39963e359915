/*
 * Holds the header of an optimization list, which is a checkbox and a total-count text. The
 * constructor stores both views as given, and getRoot returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding for <code>view_optimization_header.xml</code>.
 */
public final class ViewOptimizationHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Header-level checkbox; what toggling it does is left to the caller.
     */
    @NonNull
    public final MaterialCheckBox selectedCheckbox;

    /**
     * The caller sets this text; nothing here computes the total.
     */
    @NonNull
    public final AppCompatTextView totalCountView;

    public ViewOptimizationHeaderBinding(@NonNull View rootView,
            @NonNull MaterialCheckBox selectedCheckbox,
            @NonNull AppCompatTextView totalCountView) {
        this.rootView = rootView;
        this.selectedCheckbox = selectedCheckbox;
        this.totalCountView = totalCountView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
