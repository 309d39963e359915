package code.ui.widget.lock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class PasswordTextMatcher {

    public PasswordFieldHolder holder;

    public static boolean matchesText(String text, EditText codeField) {
        String value;
        Editable editable;
        // Returns false when the field or its text is null. Otherwise it is an exact,
        // case-sensitive equals, and false when text is null.
        return (codeField == null || (editable = codeField.getText()) == null || (value = editable.toString()) == null) ? false : value.equals(text);
    }

    public static final class PasswordFieldHolder {
        public final EditText editText;
        public final View view;
        public final TextWatcher textWatcher;

        public PasswordFieldHolder(EditText editText, View view, TextWatcher textWatcher) {
            this.editText = editText;
            this.view = view;
            this.textWatcher = textWatcher;
        }
    }
}
