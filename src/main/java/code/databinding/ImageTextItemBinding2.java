/*
 * Holds a root view with one image and one text view. The constructor stores the three references
 * without checks, and getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding2 implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  public ImageTextItemBinding2(final View rootView,
      final AppCompatImageView imageView, final AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
