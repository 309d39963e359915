/*
 * Holder for an info row built around a RelativeLayout, with a divider, icons at start and end,
 * and title and subtitle text views, all supplied to the constructor and exposed as public final
 * fields.
 */
package code.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutViewBinding implements ViewBinding {
    public final View rootView;

    /**
     * Filled from the constructor's relativeLayout argument.
     */
    public final RelativeLayout containerInfo;

    /**
     * Typed as a plain View, so any view class can serve as the divider.
     */
    public final View divider;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final AppCompatTextView titleView;

    /**
     * Second text line, kept apart from titleView so each can be set on its own.
     */
    public final AppCompatTextView subtitleView;

    /**
     * Arguments are stored as given, with no null check. getRoot returns rootView, which is kept
     * separately from containerInfo.
     */
    public RelativeLayoutViewBinding(View rootView,
                                     RelativeLayout relativeLayout,
                                     View divider,
                                     AppCompatImageView iconStart,
                                     AppCompatImageView iconEnd,
                                     AppCompatTextView titleView,
                                     AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.containerInfo = relativeLayout;
        this.divider = divider;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
