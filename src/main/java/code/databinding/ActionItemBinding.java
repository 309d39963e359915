/*
 * Holds a caller-supplied root view and six child views of one layout as final fields, and hands
 * the root back through ViewBinding.getRoot. There is no inflate or bind method, so the caller
 * must find the views and pass them in.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ActionItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatButton button1;
    @NonNull
    public final AppCompatButton button2;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final AppCompatTextView text3;
    /**
     * Arguments are positional. button1 and button2 share a type, as do text1, text2 and text3, so
     * swapping two of them compiles but binds the wrong view.
     */
    public ActionItemBinding(@NonNull View root, @NonNull AppCompatButton button1, @NonNull AppCompatButton button2, @NonNull AppCompatTextView text1, @NonNull AppCompatImageView image, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.text1 = text1;
        this.image = image;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
