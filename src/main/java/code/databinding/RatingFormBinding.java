package code.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.dialogs.RatingView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A rating form in a ScrollView with a title, an image, a rating view, a text input with its
 * layout, and two buttons.
 */
public final class RatingFormBinding implements ViewBinding {
  public final ScrollView rootView;

  public final AppCompatButton firstButton;

  public final AppCompatTextView titleView;

  public final AppCompatImageView imageView;

  public final AppCompatButton secondButton;

  public final RatingView ratingView;

  public final TextInputEditText inputEdit;

  public final TextInputLayout inputLayout;

  /**
   * firstButton and secondButton share a type and are separated by titleView and imageView in the
   * argument list, so keep their positions when editing a call.
   */
  public RatingFormBinding(final ScrollView rootView,
      final AppCompatButton firstButton,
      final AppCompatTextView titleView, final AppCompatImageView imageView,
      final AppCompatButton secondButton, final RatingView ratingView,
      final TextInputEditText inputEdit, final TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.titleView = titleView;
    this.imageView = imageView;
    this.secondButton = secondButton;
    this.ratingView = ratingView;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
