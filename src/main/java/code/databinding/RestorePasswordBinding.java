/*
 * Keeps typed references to the views of a screen for restoring a password with a secret key: a
 * toolbar, a question text, a text input wrapped by a TextInputLayout, and a restore button.
 * Instances come only from the constructor, which stores views already found elsewhere. getRoot
 * returns the LinearLayoutCompat root.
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

/**
 * View binding for <code>activity_restore_password_with_secret_key.xml</code>.
 */
public final class RestorePasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText inputSecretKey;

    @NonNull
    public final AppCompatButton restoreBtn;

    @NonNull
    public final AppCompatTextView secretQuestionText;

    /**
     * The TextInputLayout that wraps the input, while inputSecretKey is the edit field itself.
     * Text is read from inputSecretKey; hint and error display belong to this wrapper.
     */
    @NonNull
    public final TextInputLayout tilInputSecretKey;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Assigns every view to its final field unchanged; no null or type check is done here.
     */
    public RestorePasswordBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText inputSecretKey,
            @NonNull AppCompatButton restoreBtn,
            @NonNull AppCompatTextView secretQuestionText,
            @NonNull TextInputLayout tilInputSecretKey,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.inputSecretKey = inputSecretKey;
        this.restoreBtn = restoreBtn;
        this.secretQuestionText = secretQuestionText;
        this.tilInputSecretKey = tilInputSecretKey;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
