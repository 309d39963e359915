/*
 * Holds a card with a title, description, image, IP label, progress bar, two AppCompatButtons and
 * a RelativeLayout terminate area, all passed in along with the root. The binding only stores
 * these references, so visibility and click handling are left to callers.
 */
package code.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_more_file_pc_item_card.xml</code>.
 */
public final class ViewMoreFilePcItemCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatButton actionButtonRed;

    @NonNull
    public final AppCompatTextView connectionIpView;

    @NonNull
    public final AppCompatTextView descView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressView;

    /**
     * A RelativeLayout rather than a button type, so it reacts to clicks only once callers make it
     * clickable or set a listener.
     */
    @NonNull
    public final RelativeLayout terminateButton;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * actionButton and actionButtonRed share a type and sit side by side, so swapping them
     * compiles; the same holds for the four AppCompatTextView parameters.
     */
    public ViewMoreFilePcItemCardBinding(@NonNull View rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatButton actionButtonRed,
            @NonNull AppCompatTextView connectionIpView,
            @NonNull AppCompatTextView descView,
            @NonNull AppCompatImageView imageView,
            @NonNull ProgressBar progressView,
            @NonNull RelativeLayout terminateButton,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionButtonRed = actionButtonRed;
        this.connectionIpView = connectionIpView;
        this.descView = descView;
        this.imageView = imageView;
        this.progressView = progressView;
        this.terminateButton = terminateButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
