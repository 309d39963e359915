/*
 * Holds the four views of the notifications history details screen, under a CoordinatorLayout
 * root. bind looks the views up in a fixed order and builds the holder only when every one is
 * present; otherwise it throws with the resource name of the first missing view. getRoot returns
 * the root for attaching to a host.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.EmptyDataView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>fragment_notifications_history_details.xml</code>.
 */
public final class FragmentNotificationsHistoryDetailsBinding implements ViewBinding {
    /**
     * When built by bind, this is the view given to bind, cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * No null checks are made here, so a caller that skips bind must pass every view itself.
     */
    public FragmentNotificationsHistoryDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView list,
            @NonNull EmptyDataView listNoData,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.listNoData = listNoData;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsHistoryDetailsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Works as the early exit in the other holders: each lookup sets id first, so a break
        // leaves id pointing at the view that was not found. With four lookups, the message names
        // at most one view even if several are absent.
        missingId: {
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

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a root that is not a
            // CoordinatorLayout fails here with ClassCastException.
            return new FragmentNotificationsHistoryDetailsBinding((CoordinatorLayout) rootView,
                    list, listNoData, swipeRefreshLayout, toolbar);
        }
        // Builds the message from the qualified resource name of the failing id, which is more
        // readable than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
