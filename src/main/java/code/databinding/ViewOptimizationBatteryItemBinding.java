/*
 * Holds the views of a battery-optimization list row: a file icon, a title, a subtitle, a time, a
 * checkbox, a menu button and a plain spacer view. The caller does all lookups before
 * construction, the constructor stores the references unchanged, and getRoot returns the outer
 * view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.file_manager.FileIconView;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding for <code>view_optimization_battery_item.xml</code>.
 */
public final class ViewOptimizationBatteryItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed as a plain View, so only View methods such as visibility and layout parameters are
     * available through this field.
     */
    @NonNull
    public final View altEndPadding;

    /**
     * A custom icon view rather than a plain image view, so callers reach its own methods through
     * this field.
     */
    @NonNull
    public final FileIconView iconView;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final MaterialCheckBox selectedCheckbox;

    @NonNull
    public final AppCompatTextView subTitleView;

    @NonNull
    public final AppCompatTextView timeView;

    /**
     * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
     * references at once, so the time text and the group's other views are shown or hidden
     * together.
     */
    @NonNull
    public final Group timeViewGroup;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewOptimizationBatteryItemBinding(@NonNull View rootView,
            @NonNull View altEndPadding,
            @NonNull FileIconView iconView,
            @NonNull AppCompatImageView moreButton,
            @NonNull MaterialCheckBox selectedCheckbox,
            @NonNull AppCompatTextView subTitleView,
            @NonNull AppCompatTextView timeView,
            @NonNull Group timeViewGroup,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.altEndPadding = altEndPadding;
        this.iconView = iconView;
        this.moreButton = moreButton;
        this.selectedCheckbox = selectedCheckbox;
        this.subTitleView = subTitleView;
        this.timeView = timeView;
        this.timeViewGroup = timeViewGroup;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
