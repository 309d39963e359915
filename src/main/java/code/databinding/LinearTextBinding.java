/*
 * Holds a linear container and one text view inside it. The constructor stores both references
 * without checks, and getRoot returns the container.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatTextView textView;

  public LinearTextBinding(final LinearLayoutCompat rootView,
      final AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
