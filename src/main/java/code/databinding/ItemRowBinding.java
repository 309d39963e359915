/*
 * Holds a row root with a relative-layout container, a linear content area, a title, an icon, a
 * subtitle, a close button and a separate view stored as divider.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
  public final View rootView;

  public final View divider;

  public final ImageButton closeButton;

  public final RelativeLayout container;

  public final LinearLayout content;

  public final TextView titleView;

  public final ImageView iconView;

  public final TextView subtitleView;

  /**
   * The second argument, named color, is stored in divider. titleView and subtitleView share a
   * type and are split by iconView in the argument list.
   */
  public ItemRowBinding(final View rootView,
      final View color,
      final ImageButton closeButton,
      final RelativeLayout container, final LinearLayout content,
      final TextView titleView, final ImageView iconView,
      final TextView subtitleView) {
    this.rootView = rootView;
    this.divider = color;
    this.closeButton = closeButton;
    this.container = container;
    this.content = content;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
