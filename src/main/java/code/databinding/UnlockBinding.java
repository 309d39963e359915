/*
 * Holds a relative-layout root with close and lock buttons, a divider, a text view and an unlock
 * view; getRoot returns the root.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import code.ui.widget.lock.UnlockView;

public final class UnlockBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageButton closeButton;

  public final View divider;

  public final ImageButton lockButton;

  public final TextView textView;

  public final UnlockView unlockView;

  /**
   * closeButton and lockButton share a type and are split by divider, so keep their positions when
   * editing a call.
   */
  public UnlockBinding(final RelativeLayout rootView,
      final ImageButton closeButton,
      final View divider, final ImageButton lockButton,
      final TextView textView, final UnlockView unlockView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.lockButton = lockButton;
    this.textView = textView;
    this.unlockView = unlockView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
