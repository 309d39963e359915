/*
 * Inflates or binds the file manager layout and exposes its toolbar, path bar, navigate-up button,
 * fragment container and selection menu as fields. inflate turns the layout resource into a view
 * tree and hands it to bind. bind finds each required child by id and builds the binding, and it
 * can also be called alone on a view inflated elsewhere. A missing child stops binding with a
 * NullPointerException naming that view's resource.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.file_manager.InteractivePathView;
import code.ui.widget.file_manager.SelectedFileItemActionMenuView;

import com.google.android.material.appbar.MaterialToolbar;

public final class FileManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout containerPath;

    @NonNull
    public final FragmentContainerView managerContainer;

    @NonNull
    public final ImageButton navigateUpBtn;

    @NonNull
    public final InteractivePathView pathView;

    @NonNull
    public final SelectedFileItemActionMenuView selectionMenuView;

    @NonNull
    public final MaterialToolbar toolbar;

    public FileManagerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearContainer, @NonNull FragmentContainerView fragmentContainer,
            @NonNull ImageButton backButton, @NonNull InteractivePathView pathView,
            @NonNull SelectedFileItemActionMenuView actionMenu, @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.containerPath = linearContainer;
        this.managerContainer = fragmentContainer;
        this.navigateUpBtn = backButton;
        this.pathView = pathView;
        this.selectionMenuView = actionMenu;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FileManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached, with parent used only to supply layout params. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.file_manager, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a failed lookup throws after the view is already
            // in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileManagerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each lookup sets id before searching, and break leaves this labeled block straight for
        // the error code below; only reaching the return skips it. Lookups run in this fixed
        // order, so if both pathView and toolbar are missing, the message names pathView.
        missingId: {
            id = R.id.containerPath;
            LinearLayout containerPath = ViewBindings.findChildViewById(rootView, id);
            if (containerPath == null) {
                break missingId;
            }

            id = R.id.managerContainer;
            FragmentContainerView managerContainer = ViewBindings.findChildViewById(rootView, id);
            if (managerContainer == null) {
                break missingId;
            }

            id = R.id.navigateUpBtn;
            ImageButton navigateUpBtn = ViewBindings.findChildViewById(rootView, id);
            if (navigateUpBtn == null) {
                break missingId;
            }

            id = R.id.pathView;
            InteractivePathView pathView = ViewBindings.findChildViewById(rootView, id);
            if (pathView == null) {
                break missingId;
            }

            id = R.id.selectionMenuView;
            SelectedFileItemActionMenuView selectionMenuView = ViewBindings.findChildViewById(rootView, id);
            if (selectionMenuView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type throws
            // ClassCastException even after every child was found.
            return new FileManagerBinding((ConstraintLayout) rootView, containerPath,
                    managerContainer, navigateUpBtn, pathView, selectionMenuView, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form, which is what the
        // message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
