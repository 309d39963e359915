package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Five image views of one type. The constructor takes them in field order, and a misordered call
 * compiles and binds images to the wrong fields.
 */
public final class FiveImagesBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatImageView thirdImage;

  public final AppCompatImageView fourthImage;

  public final AppCompatImageView fifthImage;

  public FiveImagesBinding(final View rootView, final AppCompatImageView firstImage,
      final AppCompatImageView secondImage, final AppCompatImageView thirdImage,
      final AppCompatImageView fourthImage, final AppCompatImageView fifthImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
