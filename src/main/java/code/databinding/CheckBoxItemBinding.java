/*
 * Holds a root view, a Material checkbox and a text view, stored as given with no null checks. A
 * null argument surfaces only when that field is used.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxItemBinding implements ViewBinding {
  public final View rootView;

  public final MaterialCheckBox checkBox;

  public final AppCompatTextView textView;

  public CheckBoxItemBinding(final View rootView, final MaterialCheckBox checkBox,
      final AppCompatTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
