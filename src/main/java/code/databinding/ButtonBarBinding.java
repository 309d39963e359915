/*
 * Holds a root view and one button. The constructor only stores them, and getRoot returns the root
 * passed in.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatButton button;

  public ButtonBarBinding(final View rootView, final AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
