/*
 * Holds a refreshable list screen with a toolbar: a SwipeRefreshLayout around a RecyclerView, a
 * FrameLayout with an EmptyDataView, and a MaterialToolbar. All sit under a CoordinatorLayout
 * root, which getRoot returns. The constructor only assigns fields.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout itemsView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The FrameLayout comes first and the CoordinatorLayout second, unlike the field order, so
     * calls must put frame before rootLayout. refreshLayout likewise follows recyclerView here.
     */
    public ToolbarListBinding(@NonNull FrameLayout frame,
            @NonNull CoordinatorLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull EmptyDataView emptyView,
            @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.itemsView = refreshLayout;
        this.list = recyclerView;
        this.frame = frame;
        this.listNoData = emptyView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
