/*
 * Binds a bottom-sheet form: two buttons, a main container, the notShowAgainCheckbox checkbox and
 * a content text view. inflate builds R.layout.sheet_form without attaching, optionally adds it to
 * a parent, then calls bind. bind finds the five children by id and throws with the name of the
 * first missing id. The root must be an ExpandableBottomSheetDialogLayout, since bind casts it.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout;

public final class SheetFormBinding implements ViewBinding {
  public final ExpandableBottomSheetDialogLayout rootView;

  public final AppCompatButton btnOk;

  public final AppCompatButton btnSecond;

  public final LinearLayoutCompat llMain;

  public final AppCompatCheckBox notShowAgainCheckbox;

  public final AppCompatTextView tvContent;

  /**
   * btnOk and btnSecond share a type and come first, so swapping them compiles and binds
   * each field to the other view.
   */
  public SheetFormBinding(final ExpandableBottomSheetDialogLayout rootView,
      final AppCompatButton firstButton,
      final AppCompatButton secondButton,
      final LinearLayoutCompat container,
      final AppCompatCheckBox checkBox, final AppCompatTextView textView) {
    this.rootView = rootView;
    this.btnOk = firstButton;
    this.btnSecond = secondButton;
    // container fills llMain, checkBox fills notShowAgainCheckbox and textView fills tvContent.
    this.llMain = container;
    this.notShowAgainCheckbox = checkBox;
    this.tvContent = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet's own root. parent, when given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.sheet_form, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFormBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the exception below names the first one missing.
    int id;
    // If btnOk and btnSecond exist but llMain does not, the block exits with id equal to
    // R.id.llMain, and the message names it.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      AppCompatButton btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.notShowAgainCheckbox;
      AppCompatCheckBox notShowAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notShowAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast runs after all five lookups, so a wrong root type fails with ClassCastException
      // only when the children are present.
      return new SheetFormBinding((ExpandableBottomSheetDialogLayout) rootView, btnOk,
          btnSecond, llMain, notShowAgainCheckbox, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
