/*
 * Groups two image views, a circular loading indicator and a text view under a root view. The
 * constructor stores them in declaration order, and getRoot returns the root. Nothing starts or
 * stops the indicator here; callers drive it through the loadingIndicator field.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.progress.CircularLoadingIndicatorView;

public final class LoadingIndicatorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CircularLoadingIndicatorView loadingIndicator;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView text;

    /**
     * icon and secondIcon share a type and sit on either side of loadingIndicator, so swapping
     * them compiles.
     */
    public LoadingIndicatorBinding(@NonNull View rootView,
            @NonNull AppCompatImageView icon,
            @NonNull CircularLoadingIndicatorView loadingIndicator,
            @NonNull AppCompatImageView secondIcon, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.loadingIndicator = loadingIndicator;
        this.secondIcon = secondIcon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
