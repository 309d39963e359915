/*
 * Keeps an icon, a progress bar and a text view together with their root, so callers update
 * progress and label through fields. Construction only stores references and performs no lookup or
 * validation.
 */
package code.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ImageProgressTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Arguments arrive in icon, progressBar, text order, matching the fields. No null check runs
     * here, whatever the annotations say.
     */
    public ImageProgressTextBinding(@NonNull View rootView,
            @NonNull AppCompatImageView icon, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
