/*
 * Holds a root view with an image, a progress bar, and a title and a message text view; all are
 * stored as given.
 */
package code.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView imageView;

  public final ProgressBar progressBar;

  public final AppCompatTextView titleView;

  public final AppCompatTextView messageView;

  /**
   * titleView and messageView share a type and are the last two arguments, so swapping them
   * compiles and binds each field to the other view.
   */
  public ProgressItemBinding(final View rootView,
      final AppCompatImageView imageView, final ProgressBar progressBar,
      final AppCompatTextView titleView, final AppCompatTextView messageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
