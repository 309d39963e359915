/*
 * Holds typed references to a circular action view's parts: icon, status image, title, a count
 * with unit texts below and to the right, a unit icon and a circular loading indicator. inflate
 * adds the layout's content directly to a given parent and binds against that parent, so the
 * parent becomes the root. bind searches below the root for eight ids in a fixed order. It then
 * either builds the binding or throws a NullPointerException naming the first id it cannot find.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.progress.CircularLoadingIndicatorView;

/**
 * View binding for <code>view_circle_action.xml</code>.
 */
public final class ViewCircleActionBinding implements ViewBinding {
    /**
     * Plain View because, when created through inflate, this is the caller's parent rather than a
     * root owned by this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * A CircularLoadingIndicatorView from the progress widgets package. It is required, so bind
     * fails if the layout lacks it.
     */
    @NonNull
    public final CircularLoadingIndicatorView progressView;

    @NonNull
    public final AppCompatImageView statusView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Units can be shown as this icon or as text at unitsBottomView or unitsRightView; bind
     * requires all three to exist.
     */
    @NonNull
    public final AppCompatImageView unitIconView;

    @NonNull
    public final AppCompatTextView unitsBottomView;

    @NonNull
    public final AppCompatTextView unitsRightView;

    /**
     * Stores the views unchanged; unlike bind, it does not confirm that each one exists.
     */
    public ViewCircleActionBinding(@NonNull View rootView,
            @NonNull AppCompatTextView countView,
            @NonNull AppCompatImageView iconView,
            @NonNull CircularLoadingIndicatorView progressView,
            @NonNull AppCompatImageView statusView,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatImageView unitIconView,
            @NonNull AppCompatTextView unitsBottomView,
            @NonNull AppCompatTextView unitsRightView) {
        this.rootView = rootView;
        this.countView = countView;
        this.iconView = iconView;
        this.progressView = progressView;
        this.statusView = statusView;
        this.titleView = titleView;
        this.unitIconView = unitIconView;
        this.unitsBottomView = unitsBottomView;
        this.unitsRightView = unitsRightView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent receives the views directly, so it must be an existing ViewGroup.
     */
    @NonNull
    public static ViewCircleActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the message parent, ahead of inflating, if a null gets past the @NonNull
        // annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With no attachToRoot argument and a non-null parent, inflate attaches the content to
        // parent and returns parent, so the return value is not needed.
        inflater.inflate(R.layout.view_circle_action, parent);
        // Binds against parent, so getRoot returns parent. The lookups cover all of parent's
        // children, including any it held before this call.
        return bind(parent);
    }

    /**
     * Looks up the eight views in the order countView, iconView, progressView, statusView,
     * titleView, unitIconView, unitsBottomView, unitsRightView. When several are missing, this
     * order decides which id is reported.
     */
    @NonNull
    public static ViewCircleActionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // A null from any lookup breaks out of this block with id still set. For example, if only
        // statusView and titleView are absent, id is R.id.statusView because it is tried first,
        // and the later lookups never run.
        missingId: {
            id = R.id.countView;
            AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.progressView;
            CircularLoadingIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.statusView;
            AppCompatImageView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.unitIconView;
            AppCompatImageView unitIconView = ViewBindings.findChildViewById(rootView, id);
            if (unitIconView == null) {
                break missingId;
            }

            id = R.id.unitsBottomView;
            AppCompatTextView unitsBottomView = ViewBindings.findChildViewById(rootView, id);
            if (unitsBottomView == null) {
                break missingId;
            }

            id = R.id.unitsRightView;
            AppCompatTextView unitsRightView = ViewBindings.findChildViewById(rootView, id);
            if (unitsRightView == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so each field of the new binding is
            // non-null.
            return new ViewCircleActionBinding(rootView, countView, iconView, progressView,
                    statusView, titleView, unitIconView, unitsBottomView, unitsRightView);
        }
        // The numeric id becomes its resource name for the message. getResourceName throws
        // Resources.NotFoundException instead if these resources lack the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
