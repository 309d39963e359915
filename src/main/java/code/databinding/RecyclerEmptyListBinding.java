/*
 * Holds a refreshable list inside a CoordinatorLayout root: a SwipeRefreshLayout, its
 * RecyclerView, a FrameLayout and an EmptyDataView. The constructor only assigns, and getRoot
 * returns the coordinator.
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

public final class RecyclerEmptyListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SwipeRefreshLayout itemsView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EmptyDataView listNoData;

    /**
     * Parameter names map to differently named fields: refreshLayout becomes itemsView,
     * recyclerView becomes list and emptyView becomes listNoData, while frame keeps its name.
     */
    public RecyclerEmptyListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout frame, @NonNull EmptyDataView emptyView) {
        this.rootView = rootView;
        this.itemsView = refreshLayout;
        this.list = recyclerView;
        this.frame = frame;
        this.listNoData = emptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
