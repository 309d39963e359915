/*
 * Holds the views of a text-input form: its LinearLayoutCompat root, two buttons, the Material
 * text input and its layout, and a title; the constructor only stores them.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormViewBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, so callers can reach layout methods through this field while
     * getRoot returns the same object as a plain View.
     */
    public final LinearLayoutCompat rootView;

    public final AppCompatButton cancelButton;

    public final AppCompatButton okButton;

    public final TextInputEditText textInput;

    public final TextInputLayout textInputLayout;

    public final AppCompatTextView titleView;

    public FormViewBinding(LinearLayoutCompat rootView,
                    AppCompatButton positiveButton,
                    AppCompatButton negativeButton,
                    TextInputEditText inputEditText,
                    TextInputLayout inputLayout,
                    AppCompatTextView messageView) {
        // Arguments fill the fields positionally, in the order the fields are declared.
        this.rootView = rootView;
        this.cancelButton = positiveButton;
        this.okButton = negativeButton;
        this.textInput = inputEditText;
        this.textInputLayout = inputLayout;
        this.titleView = messageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
