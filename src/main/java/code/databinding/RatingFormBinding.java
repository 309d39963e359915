/*
 * Binds a rating form held in a scroll view: cancel and ok buttons, a description, an emoji image,
 * a rating view, and a review input with its layout. inflate builds the form from
 * R.layout.rating_form, optionally adds it to a parent and passes the new root to bind. bind looks
 * up the seven children by id in order and throws naming the first missing one. It also requires
 * the root itself to be a ScrollView.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.dialogs.RatingView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RatingFormBinding implements ViewBinding {
  public final ScrollView rootView;

  public final AppCompatButton cancelButton;

  public final AppCompatTextView descView;

  public final AppCompatImageView ivEmoji;

  public final AppCompatButton okButton;

  public final RatingView ratingBarView;

  public final TextInputEditText reviewInput;

  public final TextInputLayout reviewLayout;

  /**
   * cancelButton and okButton share a type and are separated by descView and ivEmoji in the
   * argument list, so keep their positions when editing a call.
   */
  public RatingFormBinding(final ScrollView rootView,
      final AppCompatButton firstButton,
      final AppCompatTextView titleView, final AppCompatImageView imageView,
      final AppCompatButton secondButton, final RatingView ratingView,
      final TextInputEditText inputEdit, final TextInputLayout inputLayout) {
    this.rootView = rootView;
    // Parameter names differ from the fields: firstButton fills cancelButton, titleView fills
    // descView and secondButton fills okButton.
    this.cancelButton = firstButton;
    this.descView = titleView;
    this.ivEmoji = imageView;
    this.okButton = secondButton;
    this.ratingBarView = ratingView;
    this.reviewInput = inputEdit;
    this.reviewLayout = inputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still uses parent, when it is non-null, to build the root's
    // layout params. It returns the form's own root instead of parent.
    View root = inflater.inflate(R.layout.rating_form, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFormBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the exception below names the first one missing.
    int id;
    // If ratingBarView is absent after the first four lookups succeed, the block exits with id
    // equal to R.id.ratingBarView, and the two review views are never searched.
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.descView;
      AppCompatTextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ratingBarView;
      RatingView ratingBarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarView == null) {
        break missingId;
      }

      id = R.id.reviewInput;
      TextInputEditText reviewInput = ViewBindings.findChildViewById(rootView, id);
      if (reviewInput == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      TextInputLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. That can happen only
      // after all seven children were found.
      return new RatingFormBinding((ScrollView) rootView, cancelButton, descView, ivEmoji,
          okButton, ratingBarView, reviewInput, reviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
