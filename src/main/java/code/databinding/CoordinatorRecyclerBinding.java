/*
 * Holds a coordinator layout together with a frame, a swipe-refresh wrapper, its list, an
 * empty-data view and a toolbar.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;

import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final SwipeRefreshLayout itemsView;

  public final RecyclerView list;

  public final FrameLayout frame;

  public final EmptyDataView listNoData;

  public final MaterialToolbar toolbar;

  /**
   * Argument order differs from field order. The first argument is the frame, stored in frame, and
   * the second is the coordinator, stored in rootView. recycler goes to list, swipeRefresh to
   * itemsView and emptyView to listNoData.
   */
  public CoordinatorRecyclerBinding(final FrameLayout viewRoot,
      final CoordinatorLayout rootView,
      final RecyclerView recycler,
      final SwipeRefreshLayout swipeRefresh,
      final EmptyDataView emptyView,
      final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.itemsView = swipeRefresh;
    this.list = recycler;
    this.frame = viewRoot;
    this.listNoData = emptyView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the coordinator layout, not the frame passed first to the constructor.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
