/*
 * Holds a CoordinatorLayout root with a SwipeRefreshLayout, a RecyclerView, a FrameLayout, an
 * EmptyDataView and a MaterialToolbar supplied by the caller. getRoot returns the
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

public final class SwipeToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The first argument is the FrameLayout container and the second the CoordinatorLayout root,
   * unlike the field order, and getRoot returns the second. CoordinatorToolbarBinding takes the
   * same six types in the same order.
   */
  public SwipeToolbarBinding(@NonNull FrameLayout container,
      @NonNull CoordinatorLayout root, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull EmptyDataView emptyView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = root;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
