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

  public final AppCompatImageView imageView;

  public final LinearLayoutCompat container;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView detailView;

  /**
   * The three text views share a type and must be passed as title, subtitle, detail. A misordered
   * call compiles without error.
   */
  public ImageTextsBinding(final View rootView,
      final AppCompatImageView imageView,
      final LinearLayoutCompat container, final AppCompatTextView titleView,
      final AppCompatTextView subtitleView, final AppCompatTextView detailView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
