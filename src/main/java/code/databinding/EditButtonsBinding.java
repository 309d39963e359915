/*
 * Holds a linear container with two buttons and a text input field. The constructor stores them,
 * and getRoot returns the container.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class EditButtonsBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final TextInputEditText inputEdit;

  /**
   * The two buttons share a type and precede inputEdit, so only their position in the call tells
   * firstButton from secondButton.
   */
  public EditButtonsBinding(final LinearLayoutCompat rootView,
      final AppCompatButton firstButton,
      final AppCompatButton secondButton,
      final TextInputEditText inputEdit) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.inputEdit = inputEdit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
