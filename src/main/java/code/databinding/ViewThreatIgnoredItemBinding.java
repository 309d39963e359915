/*
 * Holds the views of one ignored-threat row under its root. Compared with the regular threat row
 * binding, it lacks the ignore button, the description text and the ConstraintLayout container.
 * Every field is final and non-null and is set once by the constructor. There is no inflate or
 * bind here, so the caller finds the views and passes them in.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_threat_ignored_item.xml</code>.
 */
public final class ViewThreatIgnoredItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView appIconView;

    @NonNull
    public final AppCompatImageView bgView;

    @NonNull
    public final AppCompatButton btnFixView;

    @NonNull
    public final AppCompatImageView iconView;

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
     * Parameters follow the field order. Several are AppCompatTextView or AppCompatImageView, so
     * swapping two of the same type still compiles but binds the wrong widget.
     */
    public ViewThreatIgnoredItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView appIconView,
            @NonNull AppCompatImageView bgView,
            @NonNull AppCompatButton btnFixView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView statusView,
            @NonNull AppCompatTextView subTitleView,
            @NonNull AppCompatTextView threatDescriptionView,
            @NonNull RelativeLayout threatLine,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.appIconView = appIconView;
        this.bgView = bgView;
        this.btnFixView = btnFixView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.subTitleView = subTitleView;
        this.threatDescriptionView = threatDescriptionView;
        this.threatLine = threatLine;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
