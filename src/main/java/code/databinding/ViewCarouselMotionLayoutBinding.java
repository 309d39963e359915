/*
 * Binds a layout whose root is a CustomMotionLayout and keeps a reference to its Carousel. The
 * constructor stores both, and getRoot returns the root typed as CustomMotionLayout.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.CustomMotionLayout;

/**
 * View binding for <code>view_carousel_motion_layout.xml</code>.
 */
public final class ViewCarouselMotionLayoutBinding implements ViewBinding {
    @NonNull
    public final CustomMotionLayout rootView;

    /**
     * A ConstraintLayout helper widget rather than a view that draws content of its own.
     */
    @NonNull
    public final Carousel carousel;

    public ViewCarouselMotionLayoutBinding(@NonNull CustomMotionLayout rootView,
            @NonNull Carousel carousel) {
        this.rootView = rootView;
        this.carousel = carousel;
    }

    @Override
    @NonNull
    public CustomMotionLayout getRoot() {
        return rootView;
    }
}
