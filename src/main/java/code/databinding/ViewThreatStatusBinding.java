/*
 * Binds the threat status layout. inflate attaches the layout to a parent, and bind then finds the
 * count text, icon, ignored button and title under it by id, returning a binding whose root is
 * that same parent. Lookups run in a fixed order and stop at the first missing view. The exception
 * thrown then names the resource of that id, so a layout change that drops or renames one of these
 * ids fails at bind time rather than later at use.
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
 * View binding for <code>view_threat_status.xml</code>.
 */
public final class ViewThreatStatusBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatButton ignoredButton;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewThreatStatusBinding(@NonNull View rootView,
            @NonNull AppCompatTextView countView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatButton ignoredButton,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.countView = countView;
        this.iconView = iconView;
        this.ignoredButton = ignoredButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewThreatStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Java callers can pass null despite the annotation, so the check throws early and names
        // the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so parent holds the children
        // bind searches and becomes getRoot's result.
        inflater.inflate(R.layout.view_threat_status, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewThreatStatusBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each null lookup breaks to the error path after the throw site while id still holds the
        // failing resource. If countView and titleView are both missing, only countView is
        // reported, because it is looked up first.
        missingId: {
            id = R.id.countView;
            AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.ignoredButton;
            // A view with this id but a class other than AppCompatButton fails with a
            // ClassCastException at this assignment, not with the missing-view message.
            AppCompatButton ignoredButton = ViewBindings.findChildViewById(rootView, id);
            if (ignoredButton == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ViewThreatStatusBinding(rootView, countView, iconView, ignoredButton,
                    titleView);
        }
        // getResourceName gives the full resource name for the message and throws
        // Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
