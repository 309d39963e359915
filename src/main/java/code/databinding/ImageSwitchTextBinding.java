/*
 * Holds a root view with an icon, a switch and a label, stored exactly as passed; getRoot returns
 * the root.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class ImageSwitchTextBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView imageView;

  public final SwitchCompat switchView;

  public final AppCompatTextView textView;

  /**
   * No two arguments after rootView share a type, so a wrong order fails to compile instead of
   * miswiring a field.
   */
  public ImageSwitchTextBinding(final View rootView, final AppCompatImageView imageView,
      final SwitchCompat switchView, final AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView = switchView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
