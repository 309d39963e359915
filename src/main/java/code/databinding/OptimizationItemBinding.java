/*
 * Binds the child views of an optimization list item: an end padding view, expand and more
 * buttons, a file icon, a selection checkbox, and size, subtitle icon, subtitle and title views.
 * inflate adds the item layout into the parent. It then passes the parent and each id to Y.j,
 * casts the result to the field's type and builds the binding with the parent as root. If any
 * result is null, it throws naming that id, so a returned binding has no null fields.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Y;
import androidx.viewbinding.ViewBinding;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.file_manager.FileIconView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class OptimizationItemBinding implements ViewBinding {
  public final View rootView;

  /**
   * Typed as a plain View, so its lookup result is used without a cast, unlike every other field.
   */
  public final View altEndPadding;

  public final AppCompatImageView expandButton;

  public final FileIconView iconView;

  public final AppCompatImageView moreButton;

  public final MaterialCheckBox selectedCheckbox;

  public final AppCompatTextView sizeView;

  public final AppCompatImageView subTitleIconView;

  public final AppCompatTextView subTitleView;

  public final AppCompatTextView titleView;

  /**
   * Nine child arguments follow rootView. subTitleView and titleView share a type and come last,
   * while expandButton, moreButton and subTitleIconView share another, so keep this exact order.
   */
  public OptimizationItemBinding(final View rootView,
      final View altEndPadding,
      final AppCompatImageView expandButton, final FileIconView iconView,
      final AppCompatImageView moreButton,
      final MaterialCheckBox selectedCheckbox, final AppCompatTextView sizeView,
      final AppCompatImageView subTitleIconView,
      final AppCompatTextView subTitleView, final AppCompatTextView titleView) {
    this.rootView = rootView;
    this.altEndPadding = altEndPadding;
    this.expandButton = expandButton;
    this.iconView = iconView;
    this.moreButton = moreButton;
    this.selectedCheckbox = selectedCheckbox;
    this.sizeView = sizeView;
    this.subTitleIconView = subTitleIconView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  // Inflates the item layout into the parent and binds its child views.
  public static OptimizationItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Rejects a null parent before inflation, since parent is both where the views go and the
    // value every lookup below receives.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_optimization_item, parent);
    int id;
    // Each null result breaks out of this block with id still holding the id just tried; the code
    // after the block turns it into an exception.
    missingId: {
      id = R.id.altEndPadding;
      View altEndPadding = Y.j(parent, id);
      if (altEndPadding == null) {
        break missingId;
      }

      id = R.id.expandButton;
      // If a view is found under this id but has another class, this cast throws
      // ClassCastException instead of reaching the missing-id path.
      AppCompatImageView expandButton = (AppCompatImageView) Y.j(parent, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      FileIconView iconView = (FileIconView) Y.j(parent, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      AppCompatImageView moreButton = (AppCompatImageView) Y.j(parent, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.selectedCheckbox;
      MaterialCheckBox selectedCheckbox = (MaterialCheckBox) Y.j(parent, id);
      if (selectedCheckbox == null) {
        break missingId;
      }

      id = R.id.sizeView;
      AppCompatTextView sizeView = (AppCompatTextView) Y.j(parent, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.subTitleContainer;
      LinearLayoutCompat subTitleContainer = (LinearLayoutCompat) Y.j(parent, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.subTitleIconView;
      AppCompatImageView subTitleIconView = (AppCompatImageView) Y.j(parent, id);
      if (subTitleIconView == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      AppCompatTextView subTitleView = (AppCompatTextView) Y.j(parent, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = (AppCompatTextView) Y.j(parent, id);
      if (titleView == null) {
        break missingId;
      }

      // The parent is passed as rootView, so getRoot returns the view the item was inflated into.
      return new OptimizationItemBinding(parent, altEndPadding, expandButton, iconView, moreButton,
          selectedCheckbox, sizeView, subTitleIconView, subTitleView, titleView);
    }
    // For example, with R.id.moreButton absent, id still holds it and the message ends with its
    // package-qualified name, id/moreButton.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
