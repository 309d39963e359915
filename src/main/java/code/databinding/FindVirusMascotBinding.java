/*
 * Holds nine views of one dialog layout in final fields: a root scroll view, three buttons, an app
 * icon, three text views and a plain View. It is built only through its constructor, so the caller
 * must already have found every view; getRoot simply returns the stored root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>dialog_find_virus_mascot.xml</code>.
 */
public final class FindVirusMascotBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView appIconView;

    @NonNull
    public final AppCompatTextView appNameView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View centerBackgroundDialog;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final AppCompatButton detailsButton;

    @NonNull
    public final AppCompatTextView packageNameView;

    @NonNull
    public final AppCompatTextView threatDescriptionView;

    /**
     * Parameters are positional, and three are AppCompatButton and three AppCompatTextView, so
     * swapped arguments compile yet bind the wrong views; nothing here checks for null.
     */
    public FindVirusMascotBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView appIconView,
            @NonNull AppCompatTextView appNameView,
            @NonNull View centerBackgroundDialog,
            @NonNull AppCompatButton closeButton,
            @NonNull AppCompatButton detailsButton,
            @NonNull AppCompatTextView packageNameView,
            @NonNull AppCompatTextView threatDescriptionView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appIconView = appIconView;
        this.appNameView = appNameView;
        this.centerBackgroundDialog = centerBackgroundDialog;
        this.closeButton = closeButton;
        this.detailsButton = detailsButton;
        this.packageNameView = packageNameView;
        this.threatDescriptionView = threatDescriptionView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
