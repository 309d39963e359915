package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * An image beside a container, with title, subtitle and detail text views.
 */
public final class ImageTextsBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView ivIcon;

  public final LinearLayoutCompat llExplanation;

  public final AppCompatTextView tvText;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvExpTitle;

  /**
   * The three text views share a type and must be passed as title, subtitle, detail. A misordered
   * call compiles without error.
   */
  public ImageTextsBinding(final View rootView,
      final AppCompatImageView imageView,
      final LinearLayoutCompat container, final AppCompatTextView titleView,
      final AppCompatTextView subtitleView, final AppCompatTextView detailView) {
    this.rootView = rootView;
    this.ivIcon = imageView;
    this.llExplanation = container;
    this.tvText = titleView;
    this.tvTitle = subtitleView;
    this.tvExpTitle = detailView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
