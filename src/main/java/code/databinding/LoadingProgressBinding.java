/*
 * Holds a loading view's content layout, icon, progress bar and message text under a root view
 * returned by getRoot.
 */
package code.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LoadingProgressBinding implements ViewBinding {

    public final LinearLayout contentLayout;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView messageText;

    public final ProgressBar progressBar;

    public final View root;

    /**
     * Arguments are stored by position, not by name: contentLayout becomes root and
     * messageContainer becomes contentLayout. After that, messageText2 becomes iconImage,
     * contentLayout2 becomes progressBar, and progressBar becomes messageText.
     */
    public LoadingProgressBinding(View contentLayout, LinearLayout messageContainer, AppCompatImageView messageText2, ProgressBar contentLayout2, AppCompatTextView progressBar) {
        this.root = contentLayout;
        this.contentLayout = messageContainer;
        this.iconImage = messageText2;
        this.progressBar = contentLayout2;
        this.messageText = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
