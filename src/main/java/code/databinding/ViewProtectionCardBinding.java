/*
 * Finds and holds the views of a protection card: an image, a title, a description and an action
 * button. inflate adds the layout's views directly to the supplied parent and binds against that
 * parent, so the parent becomes the binding's root. bind checks the four views in a fixed order
 * and, if any lookup fails, throws an exception that names the first missing one.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>view_protection_card.xml</code>.
 */
public final class ViewProtectionCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final AppCompatTextView descView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewProtectionCardBinding(@NonNull View rootView,
            @NonNull AppCompatButton btnAction,
            @NonNull AppCompatTextView descView,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.descView = descView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProtectionCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is mandatory because the views are attached to it and it is reused as the root;
        // this explicit check gives a named error.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored because bind searches the parent, which now holds the
        // inflated children.
        inflater.inflate(R.layout.view_protection_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewProtectionCardBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // The order is btnAction, descView, imageView, titleView. For example, a layout missing
        // only imageView fails with id set to imageView, after the first two were found.
        missingId: {
            id = R.id.btnAction;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.descView;
            AppCompatTextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ViewProtectionCardBinding(rootView, btnAction, descView, imageView,
                    titleView);
        }
        // getResourceName turns the numeric id into its resource name for the message; an id with
        // no matching resource would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
