/*
 * Holds the icon, title and value text of a settings row. The constructor stores them unchanged
 * and does no lookups here, and getRoot returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_settings_item.xml</code>.
 */
public final class ViewSettingsItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Shows the setting's current value as text, which the caller writes beside the title.
     */
    @NonNull
    public final AppCompatTextView valueView;

    public ViewSettingsItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView valueView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
