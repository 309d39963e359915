/*
 * Holds the views of a three-stage indicator: one text for each stage, named first, second and
 * third, plus one arrow image. The constructor stores the references unchanged, and getRoot
 * returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_set_lock_stage.xml</code>.
 */
public final class ViewSetLockStageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * The only image field; callers reach no other arrow through this binding.
     */
    @NonNull
    public final AppCompatImageView ivArrow2;

    @NonNull
    public final AppCompatTextView firstStageViewText;

    @NonNull
    public final AppCompatTextView secondStageViewText;

    @NonNull
    public final AppCompatTextView thirdStageViewText;

    /**
     * The stage texts are positional and share a type, so a swapped argument still compiles but
     * labels the wrong stage.
     */
    public ViewSetLockStageBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivArrow2,
            @NonNull AppCompatTextView firstStageViewText,
            @NonNull AppCompatTextView secondStageViewText,
            @NonNull AppCompatTextView thirdStageViewText) {
        this.rootView = rootView;
        this.ivArrow2 = ivArrow2;
        this.firstStageViewText = firstStageViewText;
        this.secondStageViewText = secondStageViewText;
        this.thirdStageViewText = thirdStageViewText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
