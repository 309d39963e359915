/*
 * Holds a root view plus two image views, a MaterialCheckBox and a text view supplied by the
 * caller, and returns the root through getRoot.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final AppCompatTextView text;
    /**
     * icon1 and icon2 share a type and are taken in that order, so a swapped call compiles and
     * binds each icon to the other's field.
     */
    public CheckItemBinding(@NonNull View root, @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2, @NonNull MaterialCheckBox checkBox, @NonNull AppCompatTextView text) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.checkBox = checkBox;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
