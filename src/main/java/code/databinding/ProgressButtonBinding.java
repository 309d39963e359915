/*
 * Bundles an action button, two progress bars and two text views inside a RelativeLayout root. The
 * constructor assigns each argument to its matching field, and getRoot returns the RelativeLayout.
 */
package code.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProgressButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ProgressBar firstProgress;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ProgressBar secondProgress;

    /**
     * The two ProgressBar parameters sit first and last among the children, with the two texts
     * between them, and each pair shares a type. A call that swaps firstProgress with
     * secondProgress, or firstText with secondText, compiles and wires the fields to the wrong
     * views.
     */
    public ProgressButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull ProgressBar firstProgress,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull ProgressBar secondProgress) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstProgress = firstProgress;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondProgress = secondProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
