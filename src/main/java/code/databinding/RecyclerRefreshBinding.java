/*
 * Holds a linear container with an empty-data view, a recycler and a swipe-refresh layout; getRoot
 * returns the container.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;

public final class RecyclerRefreshBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final EmptyDataView emptyView;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores references only. It does not check that the recycler sits inside swipeRefresh or that
   * any argument is non-null.
   */
  public RecyclerRefreshBinding(final LinearLayoutCompat rootView,
      final EmptyDataView emptyView,
      final RecyclerView recycler,
      final SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
