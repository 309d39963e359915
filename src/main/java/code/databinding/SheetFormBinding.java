package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout;

/**
 * A bottom-sheet form with a check box and text in a container, plus two buttons. getRoot returns
 * the sheet layout.
 */
public final class SheetFormBinding implements ViewBinding {
  public final ExpandableBottomSheetDialogLayout rootView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final LinearLayoutCompat container;

  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView textView;

  /**
   * firstButton and secondButton share a type and come first, so swapping them compiles and binds
   * each field to the other view.
   */
  public SheetFormBinding(final ExpandableBottomSheetDialogLayout rootView,
      final AppCompatButton firstButton,
      final AppCompatButton secondButton,
      final LinearLayoutCompat container,
      final AppCompatCheckBox checkBox, final AppCompatTextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
