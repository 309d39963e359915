/*
 * Holds a ConstraintLayout root with two buttons, a placeholder View, a SwipeRefreshLayout, a
 * RecyclerView, a FrameLayout, an EmptyDataView and a DummyWithImageView, all given by the caller.
 * getRoot returns the ConstraintLayout.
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
import code.ui.widget.common.DummyWithImageView;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  /**
   * placeholder is typed as plain View, so any view type can be passed for it.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final DummyWithImageView dummyView;

  /**
   * positiveButton and negativeButton share a type and sit next to each other, so swapping them
   * compiles and reverses which field gets which button. Every other argument has a type of its
   * own, except placeholder, which as a View accepts any view.
   */
  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton,
      @NonNull View placeholder, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull EmptyDataView emptyView, @NonNull DummyWithImageView dummyView) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.emptyView = emptyView;
    this.dummyView = dummyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
