/*
 * Holds a RecyclerView and two divider views beneath a root view, stored as passed. getRoot
 * returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * rootView, firstDivider and secondDivider are all plain View, so any two can be swapped
     * without a compile error. The argument order here decides which field gets which view.
     */
    public RecyclerViewsBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
            @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
