/*
 * Holds a root view together with an icon, a MaterialCheckBox and a text view given by the caller.
 * getRoot returns the root unchanged.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckTextBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final AppCompatTextView text;
    /**
     * Each argument has a distinct type, so the compiler rejects a misordered call. The references
     * are stored as given, without any run-time check.
     */
    public CheckTextBinding(@NonNull View root, @NonNull AppCompatImageView icon, @NonNull MaterialCheckBox checkBox, @NonNull AppCompatTextView text) {
        this.root = root;
        this.icon = icon;
        this.checkBox = checkBox;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
