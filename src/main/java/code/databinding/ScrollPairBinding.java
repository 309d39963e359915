/*
 * Holds a scroll view and two buttons under it, stored as given; getRoot returns the scroll view.
 */
package code.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ScrollPairBinding implements ViewBinding {
  public final ScrollView rootView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  /**
   * Both button parameters have the same type, so a swapped call compiles and wires each field to
   * the other button.
   */
  public ScrollPairBinding(final ScrollView rootView,
      final AppCompatButton firstButton,
      final AppCompatButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
