/*
 * Bundles a list screen built on a ConstraintLayout root. It holds a swipe-to-refresh container, a
 * RecyclerView, a frame with an empty-data view, a nested ConstraintLayout and a button. The
 * constructor stores each reference as given, and getRoot returns rootLayout, so that is the view
 * a ViewBinding consumer receives.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;

public final class ConstraintListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final AppCompatButton button;

    /**
     * Two ConstraintLayout parameters share a type, so swapping rootLayout and secondLayout
     * compiles. The call would then make getRoot return the inner layout.
     */
    public ConstraintListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout frame, @NonNull EmptyDataView emptyView,
            @NonNull ConstraintLayout secondLayout, @NonNull AppCompatButton button) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.frame = frame;
        this.emptyView = emptyView;
        this.secondLayout = secondLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
