/*
 * Holds a RelativeLayout root plus two buttons, a ProgressBar, a second RelativeLayout and two
 * text views supplied by the caller. getRoot returns root, never layout.
 */
package code.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProgressDialogBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final AppCompatButton button2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Three pairs can be swapped without a compile error: button1 with button2, and root with
     * layout. The third is textView with text: because AppCompatTextView is a subclass of
     * TextView, an AppCompatTextView also fits the textView parameter.
     */
    public ProgressDialogBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout layout,
            @NonNull TextView textView, @NonNull AppCompatTextView text) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.progressBar = progressBar;
        this.layout = layout;
        this.textView = textView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
