/*
 * Holds the views of a selectable row with an icon, a title, a checkbox and a menu button. The
 * constructor stores the given references and does no lookups, so the caller must already have
 * found every view; getRoot returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding for <code>view_notifications_blocker_item.xml</code>.
 */
public final class ViewNotificationsBlockerItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView moreButton;

    /**
     * Material checkbox that marks the row as selected; callers read and write its state.
     */
    @NonNull
    public final MaterialCheckBox selectedCheckbox;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewNotificationsBlockerItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView moreButton,
            @NonNull MaterialCheckBox selectedCheckbox,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.moreButton = moreButton;
        this.selectedCheckbox = selectedCheckbox;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
