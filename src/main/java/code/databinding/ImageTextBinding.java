/*
 * Binds the icon, selector and label views of the view_file_icon layout. inflate adds that layout
 * into a given parent and then calls bind on the parent. bind finds the three child views by id
 * and either builds the binding or throws, naming the first id it could not find, so after inflate
 * the parent is the binding's root.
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

public final class ImageTextBinding implements ViewBinding {
    public final AppCompatImageView iconView;
    public final View rootView;
    public final AppCompatImageView selectorView;
    public final AppCompatTextView iconTextView;

    /**
     * The order is root, icon, selector, label.
     */
    public ImageTextBinding(View root, AppCompatImageView iconImage, AppCompatImageView selectorView,
            AppCompatTextView labelText) {
        this.rootView = root;
        this.iconView = iconImage;
        this.selectorView = selectorView;
        this.iconTextView = labelText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into a NullPointerException with the message
        // "parent" before anything is inflated, since @NonNull is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the new views to parent. That is
        // why bind is given parent rather than a separate inflated view.
        inflater.inflate(R.layout.view_file_icon, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view, and only when all three are found does the method return from inside it. For
        // example, if iconView and selectorView exist but iconTextView does not, id holds
        // R.id.iconTextView when control reaches the throw.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.selectorView;
            AppCompatImageView selectorView = ViewBindings.findChildViewById(rootView, id);
            if (selectorView == null) {
                break missingId;
            }

            id = R.id.iconTextView;
            AppCompatTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
            if (iconTextView == null) {
                break missingId;
            }

            return new ImageTextBinding(rootView, iconView, selectorView, iconTextView);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
