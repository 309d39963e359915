/*
 * Holds a linear container with two buttons, two radio buttons and a text view. The constructor
 * only stores them, and getRoot returns the container.
 */
package code.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class RadioDialogBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatButton firstButton;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final AppCompatButton secondButton;

  public final AppCompatTextView textView;

  /**
   * Arguments go button, radio, radio, button, text. The two buttons are split by the radios, and
   * the adjacent radios are told apart as firstRadio and secondRadio by position alone.
   */
  public RadioDialogBinding(final LinearLayoutCompat rootView,
      final AppCompatButton firstButton, final RadioButton firstRadio,
      final RadioButton secondRadio, final AppCompatButton secondButton,
      final AppCompatTextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.secondButton = secondButton;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
