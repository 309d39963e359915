/*
 * Wraps the root of a screenshots card, with kind deciding how getRoot hands it back.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.home.HomeCleanCardView;

/**
 * View binding for <code>view_screenshots_card.xml</code>.
 * Callers pass the view kind with the root: 0 returns the root as a plain view, any other
 * kind casts it to HomeCleanCardView.
 */
public final class ViewScreenshotsCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Only 0 is tested; every other value, including negatives, takes the casting branch.
     */
    public final int kind;

    public ViewScreenshotsCardBinding(@NonNull View rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        if (kind == 0) {
            return rootView;
        }
        // Throws ClassCastException when the root is not a HomeCleanCardView.
        return (HomeCleanCardView) rootView;
    }
}
