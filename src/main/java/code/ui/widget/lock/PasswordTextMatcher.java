/*
 * Helper that compares an EditText's content with an expected code, plus a holder that pairs an
 * input, a button and its text watcher.
 */
package code.ui.widget.lock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class PasswordTextMatcher {

    public InputBinding binding;

    /**
     * Returns false when the field or its text is null. Otherwise it does an exact, case-sensitive
     * equals against text, so a null text never matches.
     */
    public static boolean isPasswordCorrect(String text, EditText codeField) {
        String value;
        Editable editable;
        return (codeField == null || (editable = codeField.getText()) == null || (value = editable.toString()) == null) ? false : value.equals(text);
    }

    public static final class InputBinding {
        public final EditText input;
        public final View button;
        public final TextWatcher watcher;

        public InputBinding(EditText input, View button, TextWatcher watcher) {
            this.input = input;
            this.button = button;
            this.watcher = watcher;
        }
    }
}
