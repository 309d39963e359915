/*
 * Holds the views of one threat row: an icon, background and app icon, fix and ignore buttons,
 * several text views, a RelativeLayout and a ConstraintLayout. Compared with the ignored-row
 * binding, it adds btnIgnoreView, descriptionView and llButtons. All fields are final and non-null
 * and are set only by the constructor. No lookup method exists in this class, so callers must find
 * every child themselves and supply all thirteen views in the declared order.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_threat_item.xml</code>.
 */
public final class ViewThreatItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView appIconView;

    @NonNull
    public final AppCompatImageView bgView;

    @NonNull
    public final AppCompatButton btnFixView;

    @NonNull
    public final AppCompatButton btnIgnoreView;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout llButtons;

    @NonNull
    public final AppCompatTextView statusView;

    @NonNull
    public final AppCompatTextView subTitleView;

    @NonNull
    public final AppCompatTextView threatDescriptionView;

    @NonNull
    public final RelativeLayout threatLine;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Five parameters are AppCompatTextView and three are AppCompatImageView. Passing them
     * positionally in the wrong order compiles and silently binds the wrong widget, so keep the
     * order of the field declarations.
     */
    public ViewThreatItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView appIconView,
            @NonNull AppCompatImageView bgView,
            @NonNull AppCompatButton btnFixView,
            @NonNull AppCompatButton btnIgnoreView,
            @NonNull AppCompatTextView descriptionView,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout llButtons,
            @NonNull AppCompatTextView statusView,
            @NonNull AppCompatTextView subTitleView,
            @NonNull AppCompatTextView threatDescriptionView,
            @NonNull RelativeLayout threatLine,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.appIconView = appIconView;
        this.bgView = bgView;
        this.btnFixView = btnFixView;
        this.btnIgnoreView = btnIgnoreView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.llButtons = llButtons;
        this.statusView = statusView;
        this.subTitleView = subTitleView;
        this.threatDescriptionView = threatDescriptionView;
        this.threatLine = threatLine;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns exactly the view handed to the constructor, with no check or cast.
        return rootView;
    }
}
