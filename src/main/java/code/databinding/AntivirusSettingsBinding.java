/*
 * Inflates or wraps a layout whose root is a NestedScrollView and exposes three
 * AntivirusSettingsInfoItemView children and one AppCompatButton. inflate builds the view tree and
 * passes it to bind, which looks up each child by id and stops at the first missing one. The
 * constructor only stores what it is given.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.settings.AntivirusSettingsInfoItemView;

public final class AntivirusSettingsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final AntivirusSettingsInfoItemView antivirusDbVersionView;
    @NonNull
    public final AntivirusSettingsInfoItemView appVersionView;
    @NonNull
    public final AppCompatButton checkUpdateButton;
    @NonNull
    public final AntivirusSettingsInfoItemView lastAntivirusDbUpdateView;
    /**
     * antivirusDbVersionView, appVersionView and lastAntivirusDbUpdateView share a type, and
     * checkUpdateButton sits between the second and the third in the argument list. Mind the
     * positions when calling.
     */
    public AntivirusSettingsBinding(@NonNull NestedScrollView root, @NonNull AntivirusSettingsInfoItemView item1, @NonNull AntivirusSettingsInfoItemView item2, @NonNull AppCompatButton button, @NonNull AntivirusSettingsInfoItemView item3) {
        this.root = root;
        this.antivirusDbVersionView = item1;
        this.appVersionView = item2;
        this.checkUpdateButton = button;
        this.lastAntivirusDbUpdateView = item3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static AntivirusSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is then done by hand, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.antivirus_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four children in field order and builds the binding only when all are found.
     * For example, if antivirusDbVersionView and appVersionView are found but checkUpdateButton is
     * not, id still holds R.id.checkUpdateButton when the block is left, and
     * lastAntivirusDbUpdateView is never searched.
     */
    @NonNull
    public static AntivirusSettingsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each failed lookup breaks out of this labelled block. That skips the return and falls
        // through to the exception, with id set to the view that was missing.
        missingId: {
            id = R.id.antivirusDbVersionView;
            AntivirusSettingsInfoItemView antivirusDbVersionView = ViewBindings.findChildViewById(rootView, id);
            if (antivirusDbVersionView == null) {
                break missingId;
            }

            id = R.id.appVersionView;
            AntivirusSettingsInfoItemView appVersionView = ViewBindings.findChildViewById(rootView, id);
            if (appVersionView == null) {
                break missingId;
            }

            id = R.id.checkUpdateButton;
            AppCompatButton checkUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (checkUpdateButton == null) {
                break missingId;
            }

            id = R.id.lastAntivirusDbUpdateView;
            AntivirusSettingsInfoItemView lastAntivirusDbUpdateView = ViewBindings.findChildViewById(rootView, id);
            if (lastAntivirusDbUpdateView == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only after every child is found, so a root of
            // another type throws ClassCastException here rather than the NullPointerException
            // below.
            return new AntivirusSettingsBinding((NestedScrollView) rootView, antivirusDbVersionView,
                    appVersionView, checkUpdateButton, lastAntivirusDbUpdateView);
        }
        // getResourceName turns the int id into its resource name for the message, and it runs
        // only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
