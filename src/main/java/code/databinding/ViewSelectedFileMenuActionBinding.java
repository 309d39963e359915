/*
 * Holds the icon and label of one file-menu action, and getRoot returns the outer view. The
 * constructor stores the references it is given without any checks.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_selected_file_menu_action.xml</code>.
 */
public final class ViewSelectedFileMenuActionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The caller sets the label text; this binding holds no string of its own.
     */
    @NonNull
    public final AppCompatTextView labelView;

    public ViewSelectedFileMenuActionBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
