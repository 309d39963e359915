/*
 * Holds a linear container with a recycler view and a text view, stored as passed without checks;
 * getRoot exposes the container as a plain View.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding2 implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  public RecyclerTextBinding2(final LinearLayoutCompat rootView,
      final RecyclerView recyclerView,
      final AppCompatTextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
