package code.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.common.SimpleAppBarView;

/**
 * Screen binding with a SimpleAppBarView, a button, two icons, four texts and a ProgressBar under
 * a plain View root. getRoot returns root, not appBar.
 */
public final class SimpleAppBarScreenBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final SimpleAppBarView appBar;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final AppCompatTextView text3;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Takes eleven positional arguments. icon and icon2 share a type, as do title, text1, text2
     * and text3, so a misordered call compiles and binds the wrong view.
     */
    public SimpleAppBarScreenBinding(@NonNull View root, @NonNull AppCompatButton button, @NonNull SimpleAppBarView appBar, @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.button = button;
        this.appBar = appBar;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.icon2 = icon2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
