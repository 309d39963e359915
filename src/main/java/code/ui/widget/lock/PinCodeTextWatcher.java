/*
 * Text watcher for a PIN field. On each text change it checks whether the text has at least five
 * characters and, if so, whether the field's whole content equals expectedCode; on a match it
 * calls onPinMatched with true. Its constructor takes the callback before the matcher.
 */
package code.ui.widget.lock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCodeTextWatcher implements TextWatcher {
    public final PasswordTextMatcher matcher;

    public final String expectedCode;

    public final EditText codeField;

    public final Function1<Boolean, Unit> onPinMatched;

    public PinCodeTextWatcher(EditText codeField, Function1<Boolean, Unit> onPinMatched, PasswordTextMatcher matcher, String expectedCode) {
        this.codeField = codeField;
        this.onPinMatched = onPinMatched;
        this.matcher = matcher;
        this.expectedCode = expectedCode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length comes from s, but the match reads codeField. For expected code 12345, typing
        // the fifth digit fires the callback, while a mismatch or fewer than five characters calls
        // nothing.
        int length = s != null ? s.toString().length() : 0;
        if (length >= 5) {
            if (PasswordTextMatcher.isPasswordCorrect(expectedCode, codeField)) {
                onPinMatched.invoke(true);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
