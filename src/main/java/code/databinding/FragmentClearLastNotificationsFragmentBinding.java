/*
 * Ties the fragment_clear_last_notifications_fragment layout to its CoordinatorLayout root and
 * five typed child fields. inflate builds the hierarchy and delegates to bind. bind resolves the
 * ids in declaration order and either returns a complete binding or throws, naming the first id it
 * did not find.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.EmptyDataView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>fragment_clear_last_notifications_fragment.xml</code>.
 */
public final class FragmentClearLastNotificationsFragmentBinding implements ViewBinding {
    /**
     * Must be a CoordinatorLayout, because bind casts its argument to that type, and only after
     * all five lookups have succeeded.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton actionClear;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentClearLastNotificationsFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton actionClear,
            @NonNull RecyclerView list,
            @NonNull EmptyDataView listNoData,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionClear = actionClear;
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
    public static FragmentClearLastNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, but passing parent lets the inflater size the root's layout
        // parameters for it. The inflated root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.fragment_clear_last_notifications_fragment, parent, false);
        // Attaching is done by hand after the detached inflate, so parent must be non-null
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClearLastNotificationsFragmentBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        missingId: {
            // If both list and toolbar are missing, list is reported because its break runs first.
            // Reordering these blocks changes which id an error names.
            id = R.id.actionClear;
            AppCompatButton actionClear = ViewBindings.findChildViewById(rootView, id);
            if (actionClear == null) {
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

            // Reached only when every lookup found a view, so no argument here is null.
            return new FragmentClearLastNotificationsFragmentBinding((CoordinatorLayout) rootView,
                    actionClear, list, listNoData, swipeRefreshLayout, toolbar);
        }
        // getResourceName yields a package:type/entry string, so a missing toolbar is reported by
        // its resource name rather than a raw integer. The failure always surfaces as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
