/*
 * Pairs a CustomMotionLayout root with a Carousel from ConstraintLayout's helper widgets. The
 * constructor stores both, and getRoot returns the motion layout; the Carousel is reached only
 * through its field.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.CustomMotionLayout;

public final class MotionCarouselBinding implements ViewBinding {
    @NonNull
    public final CustomMotionLayout motionLayout;

    @NonNull
    public final Carousel carousel;

    public MotionCarouselBinding(@NonNull CustomMotionLayout motionLayout,
                                  @NonNull Carousel carousel) {
        this.motionLayout = motionLayout;
        this.carousel = carousel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return motionLayout;
    }
}
