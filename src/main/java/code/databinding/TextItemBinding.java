/*
 * Holds a root view and one text view; both are stored as given, and getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView textView;

  public TextItemBinding(final View rootView, final AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
