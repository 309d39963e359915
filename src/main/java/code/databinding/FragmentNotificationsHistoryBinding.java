/*
 * Holds the views of the notifications history screen as typed final fields, so callers need not
 * repeat id lookups. bind is the entry point: it finds seven required child views under a given
 * root in a fixed order, then passes them with the root to the constructor. getRoot hands that
 * root back so a host can attach it. A missing view stops the lookup at once and raises an
 * exception naming that view's resource, so a layout that drops an id fails on the first bind
 * rather than at a later use.
 */
package code.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.EmptyDataView;
import code.ui.widget.common.DummyWithImageView;

/**
 * View binding for <code>fragment_notifications_history.xml</code>.
 */
public final class FragmentNotificationsHistoryBinding implements ViewBinding {
    /**
     * Top view of the layout; when the instance comes from bind, this is the very view passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionEnableSection;

    @NonNull
    public final AppCompatButton actionPermission;

    @NonNull
    public final LinearLayout disabledSectionView;

    @NonNull
    public final SwipeRefreshLayout itemsView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final DummyWithImageView needPermissionsView;

    public FragmentNotificationsHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionEnableSection,
            @NonNull AppCompatButton actionPermission,
            @NonNull LinearLayout disabledSectionView,
            @NonNull SwipeRefreshLayout itemsView,
            @NonNull RecyclerView list,
            @NonNull EmptyDataView listNoData,
            @NonNull DummyWithImageView needPermissionsView) {
        this.rootView = rootView;
        this.actionEnableSection = actionEnableSection;
        this.actionPermission = actionPermission;
        this.disabledSectionView = disabledSectionView;
        this.itemsView = itemsView;
        this.list = list;
        this.listNoData = listNoData;
        this.needPermissionsView = needPermissionsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsHistoryBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // This labeled block is an early exit. A failed lookup breaks out with id still set to
        // that view's id and skips the return, so the code after the block runs only when a lookup
        // fails.
        missingId: {
            // Lookups run in this order, so the first missing view in the list is the one
            // reported. For example, with both actionPermission and list absent, the message names
            // actionPermission.
            id = R.id.actionEnableSection;
            AppCompatButton actionEnableSection = ViewBindings.findChildViewById(rootView, id);
            if (actionEnableSection == null) {
                break missingId;
            }

            id = R.id.actionPermission;
            AppCompatButton actionPermission = ViewBindings.findChildViewById(rootView, id);
            if (actionPermission == null) {
                break missingId;
            }

            id = R.id.disabledSectionView;
            LinearLayout disabledSectionView = ViewBindings.findChildViewById(rootView, id);
            if (disabledSectionView == null) {
                break missingId;
            }

            id = R.id.itemsView;
            SwipeRefreshLayout itemsView = ViewBindings.findChildViewById(rootView, id);
            if (itemsView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.listNoData;
            EmptyDataView listNoData = ViewBindings.findChildViewById(rootView, id);
            if (listNoData == null) {
                break missingId;
            }

            id = R.id.needPermissionsView;
            DummyWithImageView needPermissionsView = ViewBindings.findChildViewById(rootView, id);
            if (needPermissionsView == null) {
                break missingId;
            }

            // The cast runs only after all seven children are found. A root of another type
            // therefore fails with ClassCastException, not with the missing-view message.
            return new FragmentNotificationsHistoryBinding((ConstraintLayout) rootView,
                    actionEnableSection, actionPermission, disabledSectionView, itemsView, list,
                    listNoData, needPermissionsView);
        }
        // getResourceName turns the numeric id into its qualified resource name for the message;
        // an id these resources do not know makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
