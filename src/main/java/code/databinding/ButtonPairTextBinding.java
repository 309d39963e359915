/*
 * Holds a linear container with two buttons and a text view; getRoot exposes the container as a
 * plain View.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairTextBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatTextView textView;

  /**
   * firstButton and secondButton share a type and are adjacent, so their order at the call site
   * alone decides which field gets which button.
   */
  public ButtonPairTextBinding(final LinearLayoutCompat rootView,
      final AppCompatButton firstButton,
      final AppCompatButton secondButton,
      final AppCompatTextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
