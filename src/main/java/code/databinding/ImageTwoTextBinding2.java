/*
 * Holds a root view with an image plus a title and a subtitle text view; getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextBinding2 implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * titleView and subtitleView share a type and are adjacent, so their order at the call decides
   * which view lands in which field.
   */
  public ImageTwoTextBinding2(final View rootView,
      final AppCompatImageView imageView, final AppCompatTextView titleView,
      final AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
