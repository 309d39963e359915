/*
 * Stores two CircleActionView references, with the first serving as the root that getRoot returns.
 * The constructor does no lookup, and secondAction is not required to be a child of rootView.
 */
package code.databinding;

import android.view.View;

import code.ui.widget.CircleActionView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualCircleActionBinding implements ViewBinding {
    @NonNull
    public final CircleActionView rootView;

    @NonNull
    public final CircleActionView secondAction;

    public DualCircleActionBinding(@NonNull CircleActionView rootView,
            @NonNull CircleActionView secondAction) {
        this.rootView = rootView;
        this.secondAction = secondAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
