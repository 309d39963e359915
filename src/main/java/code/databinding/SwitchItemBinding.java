/*
 * Holds a root view with two text views and a SwitchCompat, all passed in by the caller. getRoot
 * returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final AppCompatTextView text2;
    /**
     * text1 and text2 share a type, so exchanging them compiles and binds each label to the
     * other's field.
     */
    public SwitchItemBinding(@NonNull View root, @NonNull AppCompatTextView text1, @NonNull SwitchCompat switchView, @NonNull AppCompatTextView text2) {
        this.root = root;
        this.text1 = text1;
        this.switchView = switchView;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
