/*
 * Binds the five star images of a rating layout to the fields ivStar1 to ivStar5. inflate adds the
 * layout's views into the parent, then bind looks up each star by id, first to fifth. It returns a
 * binding only when all five exist and otherwise throws with the name of the first absent id. The
 * parent becomes the binding's root.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class FiveImagesBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView ivStar1;

  public final AppCompatImageView ivStar2;

  public final AppCompatImageView ivStar3;

  public final AppCompatImageView ivStar4;

  public final AppCompatImageView ivStar5;

  /**
   * The five images must be passed in star order. They share a type, so a misordered call binds
   * the wrong star to each field.
   */
  public FiveImagesBinding(final View rootView, final AppCompatImageView firstImage,
      final AppCompatImageView secondImage, final AppCompatImageView thirdImage,
      final AppCompatImageView fourthImage, final AppCompatImageView fifthImage) {
    this.rootView = rootView;
    this.ivStar1 = firstImage;
    this.ivStar2 = secondImage;
    this.ivStar3 = thirdImage;
    this.ivStar4 = fourthImage;
    this.ivStar5 = fifthImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveImagesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns it, which is why bind
    // receives parent rather than a new root.
    inflater.inflate(R.layout.view_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static FiveImagesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the exception below names the first one missing.
    int id;
    // With ivStar1 and ivStar2 present but ivStar3 absent, the block exits with id set to
    // R.id.ivStar3, and stars four and five are never looked up.
    missingId: {
      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      return new FiveImagesBinding(rootView, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
