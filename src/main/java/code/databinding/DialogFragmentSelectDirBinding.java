/*
 * Stores the views of dialog_fragment_select_dir under a ConstraintLayout root: four ImageButton
 * actions, two TextView labels, a LinearLayout navigationBar and a FragmentContainerView
 * managerContainer. The constructor assigns each supplied view to a public final field, and
 * getRoot returns the stored root.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>dialog_fragment_select_dir.xml</code>.
 */
public final class DialogFragmentSelectDirBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton acceptButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton cancelButton;

    @NonNull
    public final ImageButton createFolderButton;

    @NonNull
    public final TextView expandedTitleView;

    /**
     * A FragmentContainerView is meant to host fragments; adding an ordinary child view that has
     * no fragment throws, so content goes here through FragmentManager transactions.
     */
    @NonNull
    public final FragmentContainerView managerContainer;

    @NonNull
    public final LinearLayout navigationBar;

    @NonNull
    public final TextView pathView;

    /**
     * The four ImageButton parameters come one after another, so their order must match the field
     * order exactly or buttons are silently swapped.
     */
    public DialogFragmentSelectDirBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton acceptButton,
            @NonNull ImageButton backButton,
            @NonNull ImageButton cancelButton,
            @NonNull ImageButton createFolderButton,
            @NonNull TextView expandedTitleView,
            @NonNull FragmentContainerView managerContainer,
            @NonNull LinearLayout navigationBar,
            @NonNull TextView pathView) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.createFolderButton = createFolderButton;
        this.expandedTitleView = expandedTitleView;
        this.managerContainer = managerContainer;
        this.navigationBar = navigationBar;
        this.pathView = pathView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
