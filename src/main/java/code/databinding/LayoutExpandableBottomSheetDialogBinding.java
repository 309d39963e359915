/*
 * Holds typed references to the views of an expandable bottom sheet dialog layout, so callers
 * reach them without repeated id lookups. inflate builds the layout, attaches it to a parent and
 * passes the new root to bind. bind finds each required child by id in a fixed order, then either
 * builds the binding or throws naming the first id not found. All fields are final and set once in
 * the constructor, so one binding always refers to the views of one inflated tree.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

/**
 * View binding for <code>layout_expandable_bottom_sheet_dialog.xml</code>.
 */
public final class LayoutExpandableBottomSheetDialogBinding implements ViewBinding {
    /**
     * The layout's outermost view. bind casts the view it receives to RelativeLayout, so a root of
     * any other type fails there with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final ImageButton cancelBtn;

    @NonNull
    public final RelativeLayout childrenContainerView;

    @NonNull
    public final TextView expandedTitleView;

    @NonNull
    public final ImageView ivHandle;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout expandedTitleBar;

    /**
     * Stores the given views as they are, with no lookup or check; bind is the path that ensures
     * every field was found under the same root.
     */
    public LayoutExpandableBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull View bg,
            @NonNull ImageButton cancelBtn,
            @NonNull RelativeLayout childrenContainerView,
            @NonNull TextView expandedTitleView,
            @NonNull ImageView ivHandle,
            @NonNull TextView titleView,
            @NonNull LinearLayout expandedTitleBar) {
        this.rootView = rootView;
        this.bg = bg;
        this.cancelBtn = cancelBtn;
        this.childrenContainerView = childrenContainerView;
        this.expandedTitleView = expandedTitleView;
        this.ivHandle = ivHandle;
        this.titleView = titleView;
        this.expandedTitleBar = expandedTitleBar;
    }

    /**
     * Returns the RelativeLayout stored at construction, typed narrower than the View the
     * ViewBinding interface declares, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false yields the layout's own root with layout params taken from
     * parent. That root, not parent, is what bind receives and what getRoot later returns.
     */
    @NonNull
    public static LayoutExpandableBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout root is added to parent as its last child.
        View root = inflater.inflate(R.layout.layout_expandable_bottom_sheet_dialog, parent, false);
        // Needed because inflate was told not to attach; without this call the dialog's views
        // would be built but never placed inside parent.
        parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up all seven child views under rootView and returns a binding only when every one is
     * found. A null from any lookup jumps straight to the exception, so no binding with a missing
     * view is ever built.
     */
    @NonNull
    public static LayoutExpandableBottomSheetDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Each break leaves this labeled block with id still holding the id that failed. For
        // example, if bg and cancelBtn are found but childrenContainerView is not, id is
        // R.id.childrenContainerView when control reaches the throw, and the later lookups never
        // run.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            ImageButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.childrenContainerView;
            RelativeLayout childrenContainerView = ViewBindings.findChildViewById(rootView, id);
            if (childrenContainerView == null) {
                break missingId;
            }

            id = R.id.expandedTitleView;
            TextView expandedTitleView = ViewBindings.findChildViewById(rootView, id);
            if (expandedTitleView == null) {
                break missingId;
            }

            id = R.id.ivHandle;
            ImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
            if (ivHandle == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.expandedTitleBar;
            LinearLayout expandedTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (expandedTitleBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast assumes rootView is a
            // RelativeLayout.
            return new LayoutExpandableBottomSheetDialogBinding((RelativeLayout) rootView, bg,
                    cancelBtn, childrenContainerView, expandedTitleView, ivHandle, titleView,
                    expandedTitleBar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
