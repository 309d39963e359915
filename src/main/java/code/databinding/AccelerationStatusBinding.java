/*
 * Groups the views of one screen into final fields so screen code can reach each one without
 * repeated lookups. Only a constructor is offered, so whoever builds the binding must already have
 * found every view and pass them all in. Each field is then fixed for the binding's lifetime, and
 * getRoot hands back the root as a plain View.
 */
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
 * View binding for <code>content_view_acceleration_status.xml</code>.
 */
public final class AccelerationStatusBinding implements ViewBinding {
    /**
     * Typed as plain View, so the root's actual layout class is not exposed to callers.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final SimpleAppBarView appBar;

    @NonNull
    public final AppCompatTextView appIconStoppingView;

    @NonNull
    public final AppCompatImageView appIconView;

    @NonNull
    public final AppCompatTextView appNameView;

    @NonNull
    public final AppCompatTextView contentMainTextView;

    @NonNull
    public final AppCompatTextView contentTextView;

    /**
     * The four next*AppIconView fields are separate image views numbered 1 to 4 by name only; no
     * array ties them together.
     */
    @NonNull
    public final AppCompatImageView next1AppIconView;

    @NonNull
    public final AppCompatImageView next2AppIconView;

    @NonNull
    public final AppCompatImageView next3AppIconView;

    @NonNull
    public final AppCompatImageView next4AppIconView;

    @NonNull
    public final AppCompatTextView progressTextView;

    @NonNull
    public final ProgressBar progressView;

    public AccelerationStatusBinding(@NonNull View rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull SimpleAppBarView appBar,
            @NonNull AppCompatTextView appIconStoppingView,
            @NonNull AppCompatImageView appIconView,
            @NonNull AppCompatTextView appNameView,
            @NonNull AppCompatTextView contentMainTextView,
            @NonNull AppCompatTextView contentTextView,
            @NonNull AppCompatImageView next1AppIconView,
            @NonNull AppCompatImageView next2AppIconView,
            @NonNull AppCompatImageView next3AppIconView,
            @NonNull AppCompatImageView next4AppIconView,
            @NonNull AppCompatTextView progressTextView,
            @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appBar = appBar;
        this.appIconStoppingView = appIconStoppingView;
        this.appIconView = appIconView;
        this.appNameView = appNameView;
        this.contentMainTextView = contentMainTextView;
        this.contentTextView = contentTextView;
        this.next1AppIconView = next1AppIconView;
        this.next2AppIconView = next2AppIconView;
        this.next3AppIconView = next3AppIconView;
        this.next4AppIconView = next4AppIconView;
        this.progressTextView = progressTextView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root passed to the constructor.
        return rootView;
    }
}
