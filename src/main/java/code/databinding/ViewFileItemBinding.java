/*
 * Groups the views of one file item layout: an icon, a name label, the constraint layout that
 * holds them, and a guideline view, all supplied by the caller along with the root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.file_manager.FileIconView;

/**
 * View binding for <code>view_file_item.xml</code>.
 */
public final class ViewFileItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FileIconView iconView;

    @NonNull
    public final ConstraintLayout mainConstraintLayout;

    @NonNull
    public final AppCompatTextView nameView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View sizeGuideline;

    /**
     * Assigns references only; callers must pass views from the same inflated layout for the
     * fields to match rootView.
     */
    public ViewFileItemBinding(@NonNull View rootView,
            @NonNull FileIconView iconView,
            @NonNull ConstraintLayout mainConstraintLayout,
            @NonNull AppCompatTextView nameView,
            @NonNull View sizeGuideline) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.mainConstraintLayout = mainConstraintLayout;
        this.nameView = nameView;
        this.sizeGuideline = sizeGuideline;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
