/*
 * Holds a CoordinatorLayout root with two MoreItemCardView cards, a SwipeRefreshLayout, a
 * MaterialToolbar and an UnlockView, all supplied by the caller. getRoot returns the
 * CoordinatorLayout.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.lock.UnlockView;
import code.ui.widget.more.MoreItemCardView;

import com.google.android.material.appbar.MaterialToolbar;

public final class MoreMenuBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MoreItemCardView card1;

  @NonNull
  public final MoreItemCardView card2;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final UnlockView unlockView;

  /**
   * card1 and card2 share a type and are the only interchangeable pair. Passing them in the wrong
   * order compiles and leaves each field holding the other card.
   */
  public MoreMenuBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull MoreItemCardView card1,
      @NonNull MoreItemCardView card2, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull UnlockView unlockView) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.unlockView = unlockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
