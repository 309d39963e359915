/*
 * Holds a root view and an int view type chosen by the caller, and getRoot picks its return path
 * from that type.
 */
package code.databinding;

import android.view.View;

import code.ui.widget.home.HomeCleanCardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is returned as a {@link HomeCleanCardView} for every view type other than 0.
 */
public final class SwitchableCardBinding implements ViewBinding {
    public final int viewType;

    @NonNull
    public final View rootView;

    public SwitchableCardBinding(@NonNull View rootView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (viewType) {
            case 0 -> {
                return rootView;
            }
            default -> {
                // When viewType is nonzero but rootView is not a HomeCleanCardView, this cast
                // throws ClassCastException. With viewType 0, any View is returned as is.
                return (HomeCleanCardView) rootView;
            }
        }
    }
}
