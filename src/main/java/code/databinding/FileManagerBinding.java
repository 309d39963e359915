package code.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.file_manager.InteractivePathView;
import code.ui.widget.file_manager.SelectedFileItemActionMenuView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * getRoot returns rootLayout. The toolbar, back button, path view, action menu, container and
 * fragment container are held as separate references.
 */
public final class FileManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * A FragmentContainerView hosts fragments added by a FragmentManager. This binding only keeps
     * the reference.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final InteractivePathView pathView;

    @NonNull
    public final SelectedFileItemActionMenuView actionMenu;

    @NonNull
    public final MaterialToolbar toolbar;

    public FileManagerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearContainer, @NonNull FragmentContainerView fragmentContainer,
            @NonNull ImageButton backButton, @NonNull InteractivePathView pathView,
            @NonNull SelectedFileItemActionMenuView actionMenu, @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.linearContainer = linearContainer;
        this.fragmentContainer = fragmentContainer;
        this.backButton = backButton;
        this.pathView = pathView;
        this.actionMenu = actionMenu;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
