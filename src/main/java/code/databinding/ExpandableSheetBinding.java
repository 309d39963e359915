/*
 * Holds the frame layout, fragment container and start and end icons of a sheet whose root is an
 * ExpandableBottomSheetDialogLayout, which getRoot returns as a View.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout;

public final class ExpandableSheetBinding implements ViewBinding {

    public final FrameLayout frameLayout;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatImageView endIcon;

    public final ExpandableBottomSheetDialogLayout root;

    public final AppCompatImageView startIcon;

    /**
     * Arguments are stored by position: the one named iconTextEnd becomes root and iconContainer
     * becomes frameLayout. The fragment container follows, then iconImage goes to startIcon and
     * iconImageEnd goes to endIcon.
     */
    public ExpandableSheetBinding(ExpandableBottomSheetDialogLayout iconTextEnd, FrameLayout iconContainer, FragmentContainerView fragmentContainer, AppCompatImageView iconImage, AppCompatImageView iconImageEnd) {
        this.root = iconTextEnd;
        this.frameLayout = iconContainer;
        this.fragmentContainer = fragmentContainer;
        this.startIcon = iconImage;
        this.endIcon = iconImageEnd;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
