/*
 * Binds the sort-by layout in two steps. inflate attaches the layout's views to a given parent,
 * then bind looks up four required children under that parent by id. The parent itself becomes the
 * root, so getRoot returns the container that was passed in, not a view created from the layout.
 * If a required child is missing, binding stops with an exception that names the resource of the
 * first id not found.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>view_sort_by.xml</code>.
 */
public final class ViewSortByBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout clickableView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ProgressBar pendingView;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewSortByBinding(@NonNull View rootView,
            @NonNull LinearLayout clickableView,
            @NonNull AppCompatImageView iconView,
            @NonNull ProgressBar pendingView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.clickableView = clickableView;
        this.iconView = iconView;
        this.pendingView = pendingView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSortByBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check runs even though the parameter is marked non-null, because Java callers can
        // still pass null. The message names the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so parent is what bind
        // searches and what getRoot later returns.
        inflater.inflate(R.layout.view_sort_by, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewSortByBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path, and only
        // when all four views are found does control reach the return inside it. For example, if
        // iconView is absent, id still holds R.id.iconView at the break, so the message names that
        // id.
        missingId: {
            id = R.id.clickableView;
            // The generic lookup casts at this assignment, so a view with this id but a different
            // class fails here with a ClassCastException rather than returning null.
            LinearLayout clickableView = ViewBindings.findChildViewById(rootView, id);
            if (clickableView == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.pendingView;
            ProgressBar pendingView = ViewBindings.findChildViewById(rootView, id);
            if (pendingView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ViewSortByBinding(rootView, clickableView, iconView, pendingView, titleView);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
