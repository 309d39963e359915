/*
 * Holds a LinearLayoutCompat root with an edit text, a button, a text view, a TextInputLayout and
 * a Toolbar given by the caller. getRoot returns the LinearLayoutCompat.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument has its own type, so a swap is a compile error. input and inputLayout are kept
   * as separate fields, and nothing here checks how they relate in the view tree.
   */
  public InputFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText input,
      @NonNull AppCompatButton button, @NonNull AppCompatTextView text,
      @NonNull TextInputLayout inputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.input = input;
    this.button = button;
    this.text = text;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
