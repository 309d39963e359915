package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * An image beside a container, with text, title and secondary title views.
 */
public final class ImageTextsBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView ivIcon;

  public final LinearLayoutCompat llExplanation;

  public final AppCompatTextView tvText;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvExpTitle;

  /**
   * The three text views share a type and must be passed as text, title, secondary title. A
   * misordered call compiles without error.
   */
  public ImageTextsBinding(final View rootView,
      final AppCompatImageView imageView,
      final LinearLayoutCompat container, final AppCompatTextView textView,
      final AppCompatTextView titleView, final AppCompatTextView secondaryTitleView) {
    this.rootView = rootView;
    this.ivIcon = imageView;
    this.llExplanation = container;
    this.tvText = textView;
    this.tvTitle = titleView;
    this.tvExpTitle = secondaryTitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
