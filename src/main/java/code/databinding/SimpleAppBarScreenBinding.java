/*
 * Exposes the child views of one layout: an action button, a SimpleAppBarView, an app icon and
 * name, an image, three more text views and a ProgressBar. inflate adds the layout straight into a
 * required parent and then binds that parent, so the parent itself becomes root. bind finds each
 * child by id in order and throws, naming the first absent one. Unlike the other binds here, it
 * never casts the root, so any View can serve as root.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.common.SimpleAppBarView;

public final class SimpleAppBarScreenBinding implements ViewBinding {
    /**
     * root is typed as plain View. After inflate it is the parent passed in, not the top view of
     * the inflated layout.
     */
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final SimpleAppBarView appBar;
    /**
     * appIconEndGuideline is declared as View, while bind finds it as a ConstraintLayout
     * Guideline, so callers must cast to use Guideline methods.
     */
    @NonNull
    public final View appIconEndGuideline;
    @NonNull
    public final AppCompatImageView appIconView;
    @NonNull
    public final AppCompatTextView appNameView;
    @NonNull
    public final AppCompatImageView cleanInProgressImageView;
    @NonNull
    public final AppCompatTextView contentMainTextView;
    @NonNull
    public final AppCompatTextView contentTextView;
    @NonNull
    public final AppCompatTextView progressTextView;
    @NonNull
    public final ProgressBar progressView;
    /**
     * Takes eleven positional arguments. appIconView and cleanInProgressImageView share a type, as
     * do appNameView, contentMainTextView, contentTextView and progressTextView, so a misordered call compiles and binds the wrong view.
     */
    public SimpleAppBarScreenBinding(@NonNull View root, @NonNull AppCompatButton button, @NonNull SimpleAppBarView appBar, @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.actionButton = button;
        this.appBar = appBar;
        this.appIconEndGuideline = divider;
        this.appIconView = icon;
        this.appNameView = title;
        this.cleanInProgressImageView = icon2;
        this.contentMainTextView = text1;
        this.contentTextView = text2;
        this.progressTextView = text3;
        this.progressView = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static SimpleAppBarScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is also checked at run time, and a null parent throws NullPointerException with
        // the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new layout to parent because parent is non-null,
        // and it returns parent itself, so the result is not kept and no addView call is needed.
        inflater.inflate(R.layout.content_view_cleaning_status, parent);
        // bind receives parent, so every id is searched among all of parent's descendants,
        // including any views parent held before this call.
        return bind(parent);
    }

    /**
     * Looks up each child in order and stops at the first miss. Example: with actionButton, appBar
     * and appIconEndGuideline present but appIconView absent, id holds R.id.appIconView when the
     * block ends, so the message names appIconView and appNameView onward are never searched.
     */
    @NonNull
    public static SimpleAppBarScreenBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Every failed check breaks here to the exception below, with id left at the failing view.
        missingId: {
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.appBar;
            SimpleAppBarView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.appIconEndGuideline;
            // The Guideline is later passed to a View parameter without a cast, since Guideline is
            // a View subclass.
            Guideline appIconEndGuideline = ViewBindings.findChildViewById(rootView, id);
            if (appIconEndGuideline == null) {
                break missingId;
            }

            id = R.id.appIconView;
            AppCompatImageView appIconView = ViewBindings.findChildViewById(rootView, id);
            if (appIconView == null) {
                break missingId;
            }

            id = R.id.appNameView;
            AppCompatTextView appNameView = ViewBindings.findChildViewById(rootView, id);
            if (appNameView == null) {
                break missingId;
            }

            id = R.id.cleanInProgressImageView;
            AppCompatImageView cleanInProgressImageView = ViewBindings.findChildViewById(rootView, id);
            if (cleanInProgressImageView == null) {
                break missingId;
            }

            id = R.id.contentMainTextView;
            AppCompatTextView contentMainTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentMainTextView == null) {
                break missingId;
            }

            id = R.id.contentTextView;
            AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            AppCompatTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressTextView == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.verticalCenterGuideline;
            Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalCenterGuideline == null) {
                break missingId;
            }

            // rootView is passed through uncast, so bind accepts any View as root as long as the
            // children are found.
            return new SimpleAppBarScreenBinding(rootView, actionButton, appBar,
                    appIconEndGuideline, appIconView, appNameView, cleanInProgressImageView,
                    contentMainTextView, contentTextView, progressTextView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
