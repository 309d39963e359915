/*
 * Holds a root view with a linear container, a switch and a text view. The constructor stores them
 * as given, and getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
  public final View rootView;

  public final LinearLayoutCompat container;

  public final SwitchCompat switchView;

  public final AppCompatTextView textView;

  /**
   * container and the two child views are separate arguments; nothing here checks that they belong
   * to rootView.
   */
  public SwitchRowBinding(final View rootView,
      final LinearLayoutCompat container,
      final SwitchCompat switchView, final AppCompatTextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.switchView = switchView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
