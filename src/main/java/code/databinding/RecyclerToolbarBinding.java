/*
 * Exposes a toolbar screen with a refreshable list: a MaterialToolbar, a SwipeRefreshLayout around
 * a RecyclerView, a FrameLayout with an EmptyDataView, and an AppCompatButton. All sit under a
 * CoordinatorLayout root. The constructor only stores the references, and getRoot returns the
 * coordinator.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Unlike the other list bindings in this package, the button comes right after the root and
     * the refresh layout comes after the empty view. Calls written for those bindings will not
     * match this order.
     */
    public RecyclerToolbarBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton button, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout frame, @NonNull EmptyDataView emptyView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.frame = frame;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
