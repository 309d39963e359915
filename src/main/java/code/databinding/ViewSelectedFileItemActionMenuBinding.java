/*
 * Holds the views of a bottom sheet for a selected file: an expandable sheet layout, an inner
 * sheet, a fade layout, a fragment container for details, two dividers and five action views named
 * copy, delete, move, rename and share. All five action views share one custom type, so the same
 * setup works on each. The constructor stores the references only, and getRoot returns the outer
 * view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout;
import code.ui.widget.file_manager.SelectedFileMenuActionView;

/**
 * View binding for <code>view_selected_file_item_action_menu.xml</code>.
 */
public final class ViewSelectedFileItemActionMenuBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A custom layout type; its expanding behaviour lives in that class, not here.
     */
    @NonNull
    public final ExpandableBottomSheetDialogLayout bottomSheetLayoutView;

    @NonNull
    public final ConstraintLayout bottomSheetView;

    @NonNull
    public final SelectedFileMenuActionView copyActionView;

    @NonNull
    public final SelectedFileMenuActionView deleteActionView;

    @NonNull
    public final ConstraintLayout detailsFadeView;

    /**
     * A FragmentContainerView hosts a fragment, which callers add through a FragmentManager using
     * this view's id.
     */
    @NonNull
    public final FragmentContainerView fileDetailsContainer;

    /**
     * The divider fields are plain Views, so only visibility and layout changes apply to them.
     */
    @NonNull
    public final View infoDividerView;

    @NonNull
    public final SelectedFileMenuActionView moveActionView;

    @NonNull
    public final SelectedFileMenuActionView renameActionView;

    @NonNull
    public final SelectedFileMenuActionView shareActionView;

    @NonNull
    public final View topDividerView;

    /**
     * Five parameters share the SelectedFileMenuActionView type and are positional, so swapping
     * two still compiles but wires up the wrong action.
     */
    public ViewSelectedFileItemActionMenuBinding(@NonNull View rootView,
            @NonNull ExpandableBottomSheetDialogLayout bottomSheetLayoutView,
            @NonNull ConstraintLayout bottomSheetView,
            @NonNull SelectedFileMenuActionView copyActionView,
            @NonNull SelectedFileMenuActionView deleteActionView,
            @NonNull ConstraintLayout detailsFadeView,
            @NonNull FragmentContainerView fileDetailsContainer,
            @NonNull View infoDividerView,
            @NonNull SelectedFileMenuActionView moveActionView,
            @NonNull SelectedFileMenuActionView renameActionView,
            @NonNull SelectedFileMenuActionView shareActionView,
            @NonNull View topDividerView) {
        this.rootView = rootView;
        this.bottomSheetLayoutView = bottomSheetLayoutView;
        this.bottomSheetView = bottomSheetView;
        this.copyActionView = copyActionView;
        this.deleteActionView = deleteActionView;
        this.detailsFadeView = detailsFadeView;
        this.fileDetailsContainer = fileDetailsContainer;
        this.infoDividerView = infoDividerView;
        this.moveActionView = moveActionView;
        this.renameActionView = renameActionView;
        this.shareActionView = shareActionView;
        this.topDividerView = topDividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
