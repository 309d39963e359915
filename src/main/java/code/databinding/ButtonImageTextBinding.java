/*
 * Holds a root view with a button, an image and two text views. The constructor stores exactly
 * what it is given, and getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ButtonImageTextBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatButton button;

  public final AppCompatTextView titleView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView subtitleView;

  /**
   * titleView and subtitleView share a type and sit on either side of imageView. Passing them
   * swapped still compiles and binds each field to the other view.
   */
  public ButtonImageTextBinding(final View rootView, final AppCompatButton button,
      final AppCompatTextView titleView,
      final AppCompatImageView imageView, final AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.button = button;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
