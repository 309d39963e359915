/*
 * Binds the details-dialog action item layout. inflate attaches it to a parent, and bind collects
 * the image button, icon and label found under that parent. The three lookups run in a fixed
 * order, and the first one that finds nothing ends binding with a NullPointerException naming that
 * id.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>view_details_dialog_action_item.xml</code>.
 */
public final class ViewDetailsDialogActionItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageButton actionBtn;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelView;

    public ViewDetailsDialogActionItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageButton actionBtn,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView labelView) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailsDialogActionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Annotations are not enforced at runtime, so a null parent is rejected here rather than
        // deeper inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this overload attaches the inflated views to it, and bind
        // then searches under parent.
        inflater.inflate(R.layout.view_details_dialog_action_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDetailsDialogActionItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // If actionBtn and labelView are both missing, only actionBtn is reported, because it is
        // checked first and its break skips the later lookups.
        missingId: {
            id = R.id.actionBtn;
            AppCompatImageButton actionBtn = ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.labelView;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            return new ViewDetailsDialogActionItemBinding(rootView, actionBtn, iconView, labelView);
        }
        // Reached only through a break, since the return inside the block leaves the method on
        // success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
