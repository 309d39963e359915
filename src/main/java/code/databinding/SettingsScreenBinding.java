/*
 * Inflates or wraps a layout with a CoordinatorLayout root and exposes twenty child views, among
 * them six LabeledInfoItemView rows, four image views, a Toolbar, an AppBarLayout, a ViewPager and
 * four plain View fields. Both inflate overloads create the tree and pass it to bind. bind finds
 * every child by id in field order and either builds the binding or throws, naming the first
 * absent id. The constructor only stores references, so bind is where the presence of each view is
 * enforced.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.EmptyDataView;
import code.ui.widget.ViewPager;
import code.ui.widget.common.LabeledInfoItemView;

import com.google.android.material.appbar.AppBarLayout;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The six info rows are interleaved with the four image views in field order (infoItem1,
   * infoItem2, image1, infoItem3, image2 and so on), and the constructor and bind follow this same
   * order.
   */
  @NonNull
  public final LabeledInfoItemView infoItem1;

  @NonNull
  public final LabeledInfoItemView infoItem2;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final LabeledInfoItemView infoItem3;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final EmptyDataView emptyView;

  @NonNull
  public final LinearLayoutCompat tabs;

  @NonNull
  public final LabeledInfoItemView infoItem4;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final LabeledInfoItemView infoItem5;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final LabeledInfoItemView infoItem6;

  @NonNull
  public final Toolbar toolbar;

  /**
   * view1, view2, view3 and dividerView are plain View fields, so bind accepts any view type for
   * these ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final View dividerView;

  /**
   * Takes twenty-one positional arguments. The same-typed groups are the six LabeledInfoItemView
   * rows, the four AppCompatImageView images and the four plain View slots, which also accept any
   * other view. A swap within a group compiles and binds the wrong view.
   */
  public SettingsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull LabeledInfoItemView infoItem1, @NonNull LabeledInfoItemView infoItem2,
      @NonNull AppCompatImageView image1, @NonNull LabeledInfoItemView infoItem3,
      @NonNull AppCompatImageView image2, @NonNull EmptyDataView emptyView,
      @NonNull LinearLayoutCompat tabs, @NonNull LabeledInfoItemView infoItem4,
      @NonNull AppCompatImageView image3, @NonNull LabeledInfoItemView infoItem5,
      @NonNull AppCompatImageView image4, @NonNull LabeledInfoItemView infoItem6,
      @NonNull Toolbar toolbar, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull ViewPager viewPager, @NonNull AppBarLayout toolbarContainer,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.infoItem1 = infoItem1;
    this.infoItem2 = infoItem2;
    this.image1 = image1;
    this.infoItem3 = infoItem3;
    this.image2 = image2;
    this.emptyView = emptyView;
    this.tabs = tabs;
    this.infoItem4 = infoItem4;
    this.image3 = image3;
    this.infoItem5 = infoItem5;
    this.image4 = image4;
    this.infoItem6 = infoItem6;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPager = viewPager;
    this.toolbarContainer = toolbarContainer;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The inflater then has no parent to build the
   * root's layout params from, and the root is not added anywhere.
   */
  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates R.layout.activity_image_viewer. parent, when given, is only used here to derive
    // layout params, and the view is added to it by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty lookups in field order and stops at the first miss. Example: if every view up to
   * infoItem6 is found but toolbar is absent, id holds R.id.toolbar when the block ends, view1
   * onward are never searched, and the exception names toolbar.
   */
  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the exception below names the first one missing.
    int id;
    // A break from any check jumps past the return to the exception below, with id still set to
    // the view whose lookup failed.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.infoItem1;
      LabeledInfoItemView infoItem1 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem1 == null) {
        break missingId;
      }

      id = R.id.infoItem2;
      LabeledInfoItemView infoItem2 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem2 == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.infoItem3;
      LabeledInfoItemView infoItem3 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem3 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayoutCompat tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.infoItem4;
      LabeledInfoItemView infoItem4 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem4 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.infoItem5;
      LabeledInfoItemView infoItem5 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem5 == null) {
        break missingId;
      }

      id = R.id.image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.infoItem6;
      LabeledInfoItemView infoItem6 = ViewBindings.findChildViewById(rootView, id);
      if (infoItem6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all twenty children are found, so a root
      // of another type fails here with ClassCastException.
      return new SettingsScreenBinding((CoordinatorLayout) rootView, scrollView, infoItem1,
          infoItem2, image1, infoItem3, image2, emptyView, tabs, infoItem4, image3,
          infoItem5, image4, infoItem6, toolbar, view1, view2, view3, viewPager,
          toolbarContainer, dividerView);
    }
    // getResourceName turns the int id into its resource name for the message, and it runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
