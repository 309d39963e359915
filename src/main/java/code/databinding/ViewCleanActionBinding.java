/*
 * Gives typed access to a CircleActionView root and a CircleActionView child, both passed in by
 * the caller, so no id lookups are needed.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.CircleActionView;

/**
 * View binding for <code>view_clean_action.xml</code>.
 */
public final class ViewCleanActionBinding implements ViewBinding {
    @NonNull
    public final CircleActionView rootView;

    @NonNull
    public final CircleActionView actionView;

    public ViewCleanActionBinding(@NonNull CircleActionView rootView,
            @NonNull CircleActionView actionView) {
        this.rootView = rootView;
        this.actionView = actionView;
    }

    /**
     * Narrows the ViewBinding return type from View to CircleActionView, which Java allows in an
     * override, so callers need no cast.
     */
    @Override
    @NonNull
    public CircleActionView getRoot() {
        return rootView;
    }
}
