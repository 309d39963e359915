/*
 * Binds one lock-app list item. inflate attaches the layout to a parent, and bind finds the app
 * icon, name label and lock icon under that parent and stores them with the parent as root.
 * Missing views make bind throw a NullPointerException naming the first absent id, so a partly
 * filled binding is never returned.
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

/**
 * View binding for <code>view_lock_app_item.xml</code>.
 */
public final class ViewLockAppItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconOfLockApp;

    @NonNull
    public final AppCompatTextView lockAppNameView;

    @NonNull
    public final AppCompatImageView lockIconView;

    public ViewLockAppItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconOfLockApp,
            @NonNull AppCompatTextView lockAppNameView,
            @NonNull AppCompatImageView lockIconView) {
        this.rootView = rootView;
        this.iconOfLockApp = iconOfLockApp;
        this.lockAppNameView = lockAppNameView;
        this.lockIconView = lockIconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLockAppItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check makes a null parent
        // fail here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the views to it, which is why
        // bind receives parent rather than a returned child.
        inflater.inflate(R.layout.view_lock_app_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLockAppItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Order matters for the message: with both icons missing, iconOfLockApp is reported
        // because it is looked up first and its break skips the rest.
        missingId: {
            id = R.id.iconOfLockApp;
            AppCompatImageView iconOfLockApp = ViewBindings.findChildViewById(rootView, id);
            if (iconOfLockApp == null) {
                break missingId;
            }

            id = R.id.lockAppNameView;
            AppCompatTextView lockAppNameView = ViewBindings.findChildViewById(rootView, id);
            if (lockAppNameView == null) {
                break missingId;
            }

            id = R.id.lockIconView;
            AppCompatImageView lockIconView = ViewBindings.findChildViewById(rootView, id);
            if (lockIconView == null) {
                break missingId;
            }

            return new ViewLockAppItemBinding(rootView, iconOfLockApp, lockAppNameView,
                    lockIconView);
        }
        // id still holds the failed lookup here; getResourceName converts it into the readable
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
