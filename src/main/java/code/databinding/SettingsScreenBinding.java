package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.EmptyDataView;
import code.ui.widget.ViewPager;
import code.ui.widget.common.LabeledInfoItemView;

/**
 * Binding for a CoordinatorLayout screen with six LabeledInfoItemViews, four images, a tab row, a
 * ViewPager and an empty-state view. All references are final.
 */
public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Typed as code.ui.widget.ViewPager from this package's widgets, not the androidx class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field order. infoItem1 to infoItem6, image1 to image4 and view1 to view3
   * each share a type, so a misplaced argument compiles and binds the wrong view. Count positions
   * when editing this list.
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
      @NonNull ViewPager viewPager) {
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
  }

  /**
   * Returns the CoordinatorLayout, not scrollView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
