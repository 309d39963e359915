/*
 * Holds a root view with a button, an icon and a text view, stored without lookups or checks.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ButtonImageRowBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatButton btnAction;

  public final AppCompatImageView ivIcon;

  public final AppCompatTextView tvExplText;

  /**
   * Parameters are renamed on storage: button goes to btnAction, imageView to ivIcon and textView
   * to tvExplText.
   */
  public ButtonImageRowBinding(final View rootView,
      final AppCompatButton button,
      final AppCompatImageView imageView, final AppCompatTextView textView) {
    this.rootView = rootView;
    this.btnAction = button;
    this.ivIcon = imageView;
    this.tvExplText = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
