/*
 * Holds a CoordinatorLayout root with a MaterialToolbar, a SwipeRefreshLayout, a RecyclerView, a
 * FrameLayout and an EmptyDataView, all passed in by the caller. getRoot returns the
 * CoordinatorLayout.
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

public final class CoordinatorToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The FrameLayout container is the first argument and the CoordinatorLayout root the second,
   * which is not the field order. getRoot returns the second argument, not the first.
   */
  public CoordinatorToolbarBinding(@NonNull FrameLayout container,
      @NonNull CoordinatorLayout root, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull EmptyDataView emptyView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = root;
    this.recyclerView = recyclerView;
    this.container = container;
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
