package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.animation.AnimationView;

/**
 * Pairs the AnimationView with its title. getRoot returns rootView, not animationView.
 */
public final class AnimationViewBinding implements ViewBinding {
    public final View rootView;

    public final AnimationView animationView;

    public final AppCompatTextView titleView;

    public AnimationViewBinding(View rootView, AnimationView animationView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
