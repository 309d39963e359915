/*
 * Plain holder for an already inflated row with a constraint layout, a start icon, an end icon and
 * a title; nothing is looked up or checked here, and every view comes in through the constructor.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutViewBinding implements ViewBinding {
    public final View rootView;

    public final ConstraintLayout constraintLayout;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final AppCompatTextView titleView;

    public ConstraintLayoutViewBinding(View rootView,
                                       ConstraintLayout constraintLayout,
                                       AppCompatImageView iconStart,
                                       AppCompatImageView iconEnd,
                                       AppCompatTextView titleView) {
        // rootView and constraintLayout are separate arguments, and getRoot hands back rootView,
        // never constraintLayout.
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
