/*
 * Collects the views of a home clean card: title, description, ribbon, image, a guideline view,
 * and a ViewStub for the action button area. All are supplied to the constructor along with the
 * root, which getRoot returns unchanged.
 */
package code.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_home_clean_card.xml</code>.
 */
public final class ViewHomeCleanCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView descView;

    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View imageBottomGuideline;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView ribbonView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * A ViewStub removes itself from the hierarchy when inflated, so after inflation this field
     * still points at the stub, not at the inflated action area.
     */
    @NonNull
    public final ViewStub viewStubActionBtnArea;

    public ViewHomeCleanCardBinding(@NonNull View rootView,
            @NonNull AppCompatTextView descView,
            @NonNull View imageBottomGuideline,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView ribbonView,
            @NonNull AppCompatTextView titleView,
            @NonNull ViewStub viewStubActionBtnArea) {
        this.rootView = rootView;
        this.descView = descView;
        this.imageBottomGuideline = imageBottomGuideline;
        this.imageView = imageView;
        this.ribbonView = ribbonView;
        this.titleView = titleView;
        this.viewStubActionBtnArea = viewStubActionBtnArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
