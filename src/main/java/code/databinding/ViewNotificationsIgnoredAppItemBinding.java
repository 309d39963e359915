/*
 * Finds and holds the icon, checkbox and title of an ignored-app row. inflate adds the layout's
 * views directly into the given parent and then binds against that parent, so the parent becomes
 * the root. bind looks the three views up in a fixed order and either builds the binding or throws
 * an exception that names the first view it could not find.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding for <code>view_notifications_ignored_app_item.xml</code>.
 */
public final class ViewNotificationsIgnoredAppItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialCheckBox selectedCheckbox;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewNotificationsIgnoredAppItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull MaterialCheckBox selectedCheckbox,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.selectedCheckbox = selectedCheckbox;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotificationsIgnoredAppItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because the inflated views are added to it and it then serves as
        // the root, so a null parent fails here with a named exception.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to the parent, and its return value is ignored
        // because bind searches the parent itself.
        inflater.inflate(R.layout.view_notifications_ignored_app_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewNotificationsIgnoredAppItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each failed lookup leaves the block early, and id still holds that view's id. For
        // example, if iconView is found but selectedCheckbox is not, the message names
        // selectedCheckbox and titleView is never searched.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.selectedCheckbox;
            MaterialCheckBox selectedCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckbox == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ViewNotificationsIgnoredAppItemBinding(rootView, iconView, selectedCheckbox,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
