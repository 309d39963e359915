package code.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two views: the first argument becomes root, which getRoot returns, and the second becomes
 * divider.
 */
public final class TwoViewBinding implements ViewBinding {

    public final View divider;

    public final View root;

    public TwoViewBinding(View firstView, View secondView) {
        this.root = firstView;
        this.divider = secondView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
