/*
 * Holds a root view with a label and a switch, stored without checks; getRoot returns the root.
 */
package code.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding2 implements ViewBinding {
  public final View rootView;

  public final TextView textView;

  public final SwitchCompat switchView;

  /**
   * SwitchCompat is itself a TextView, so the switch can be passed as textView by mistake without
   * a compile error.
   */
  public SwitchItemBinding2(final View rootView, final TextView textView,
      final SwitchCompat switchView) {
    this.rootView = rootView;
    this.textView = textView;
    this.switchView = switchView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
