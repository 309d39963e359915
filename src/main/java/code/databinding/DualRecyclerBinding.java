/*
 * Holds a linear container with two titled lists, a divider and a scroll view. Fields are stored
 * as given, and getRoot returns the container.
 */
package code.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final View divider;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewSecond;

  public final ScrollView svSecond;

  public final TextView titleView;

  public final TextView titleViewSecond;

  /**
   * recyclerView and recyclerViewSecond share a type, as do titleView and titleViewSecond. Each pair
   * must be passed in field order.
   */
  public DualRecyclerBinding(final LinearLayoutCompat rootView,
      final View divider, final RecyclerView recyclerView,
      final RecyclerView secondRecyclerView, final ScrollView scrollView,
      final TextView titleView, final TextView messageView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    // Parameter names differ from the fields they fill: secondRecyclerView goes to
    // recyclerViewSecond, scrollView to svSecond and, below, messageView to titleViewSecond.
    this.recyclerViewSecond = secondRecyclerView;
    this.svSecond = scrollView;
    this.titleView = titleView;
    this.titleViewSecond = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
