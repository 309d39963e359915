/*
 * Binds the views of the current-location layout. inflate attaches the layout's children to a
 * given parent. bind then looks up five required children by id under that parent and wraps them,
 * with the parent as root. The first lookup that finds nothing stops the chain and raises a
 * NullPointerException naming that id, so a binding only exists when all five views were found.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>view_current_location.xml</code>.
 */
public final class ViewCurrentLocationBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or the view passed to bind; the five fields below are
     * descendants of it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivLocationCountryFlag;

    @NonNull
    public final ProgressBar refreshView;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final AppCompatTextView tvLocationIp;

    @NonNull
    public final AppCompatTextView tvLocationTitle;

    public ViewCurrentLocationBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivLocationCountryFlag,
            @NonNull ProgressBar refreshView,
            @NonNull RelativeLayout rlContainer,
            @NonNull AppCompatTextView tvLocationIp,
            @NonNull AppCompatTextView tvLocationTitle) {
        this.rootView = rootView;
        this.ivLocationCountryFlag = ivLocationCountryFlag;
        this.refreshView = refreshView;
        this.rlContainer = rlContainer;
        this.tvLocationIp = tvLocationIp;
        this.tvLocationTitle = tvLocationTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCurrentLocationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime, so this test makes a null parent fail
        // at once with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate overload attaches the new views to
        // parent, so parent itself becomes the binding's root and no separate view is returned.
        inflater.inflate(R.layout.view_current_location, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCurrentLocationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each break jumps past the return to the throw below, with id still holding the lookup
        // that failed. For example, if the ProgressBar is absent, the flag is found first, id
        // becomes R.id.refreshView, and the error names that resource.
        missingId: {
            id = R.id.ivLocationCountryFlag;
            AppCompatImageView ivLocationCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationCountryFlag == null) {
                break missingId;
            }

            id = R.id.refreshView;
            ProgressBar refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rlContainer;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.tvLocationIp;
            AppCompatTextView tvLocationIp = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationIp == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            AppCompatTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            return new ViewCurrentLocationBinding(rootView, ivLocationCountryFlag, refreshView,
                    rlContainer, tvLocationIp, tvLocationTitle);
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
