/*
 * Gives typed access to the thirteen child views of one fragment layout, among them a toolbar
 * inside an app bar, a swipe-refresh container with a list, several status views and two buttons.
 * inflate creates the tree, optionally attaches it, and always routes through bind. bind checks
 * every view in the same order as the constructor parameters and stops at the first that is
 * absent, so callers get either a binding with every field set or an exception naming one id. The
 * fields are final and set once, so a binding always reflects the tree it was created from.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.EmptyDataView;
import code.ui.widget.common.DummyWithImageView;
import code.ui.widget.optimization.AdvancedOptimizationSwitchView;
import code.ui.widget.optimization.OptimizationFinishedView;
import code.ui.widget.optimization.statusView.AccelerationStatusView;
import code.ui.widget.optimization.statusView.AlmostFinishedStatusView;
import code.ui.widget.optimization.statusView.ScanningStatusView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>fragment_acceleration.xml</code>.
 */
public final class FragmentAccelerationBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so changing the layout's top element type
     * breaks bind with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AdvancedOptimizationSwitchView advancedCleanView;

    @NonNull
    public final AlmostFinishedStatusView almostFinishedView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final OptimizationFinishedView finishedView;

    /**
     * itemsView and list are separate lookups from the root; because findChildViewById searches
     * the whole subtree, list is found whether or not it sits inside itemsView.
     */
    @NonNull
    public final SwipeRefreshLayout itemsView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final DummyWithImageView needPermissionsView;

    @NonNull
    public final ScanningStatusView scanningView;

    /**
     * Shares the AppCompatButton type with actionButton, so the two can only be told apart by id,
     * and a swapped constructor argument would not be caught at compile time.
     */
    @NonNull
    public final AppCompatButton secondaryActionButton;

    @NonNull
    public final AccelerationStatusView statusView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Takes every view positionally in lookup order; several parameters share a type, so the order
     * here must match the call in bind exactly.
     */
    public FragmentAccelerationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AdvancedOptimizationSwitchView advancedCleanView,
            @NonNull AlmostFinishedStatusView almostFinishedView,
            @NonNull AppBarLayout appBar,
            @NonNull OptimizationFinishedView finishedView,
            @NonNull SwipeRefreshLayout itemsView,
            @NonNull RecyclerView list,
            @NonNull EmptyDataView listNoData,
            @NonNull DummyWithImageView needPermissionsView,
            @NonNull ScanningStatusView scanningView,
            @NonNull AppCompatButton secondaryActionButton,
            @NonNull AccelerationStatusView statusView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.advancedCleanView = advancedCleanView;
        this.almostFinishedView = almostFinishedView;
        this.appBar = appBar;
        this.finishedView = finishedView;
        this.itemsView = itemsView;
        this.list = list;
        this.listNoData = listNoData;
        this.needPermissionsView = needPermissionsView;
        this.scanningView = scanningView;
        this.secondaryActionButton = secondaryActionButton;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccelerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching happens afterwards via
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_acceleration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccelerationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Checks run in the constructor's parameter order, so with several views absent the
        // message names the earliest: if both appBar and toolbar are missing, appBar is reported
        // because its check is fourth and toolbar's is thirteenth.
        missingId: {
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.advancedCleanView;
            // The result is cast to the declared type at this assignment, so a view with this id
            // but a different class throws ClassCastException instead of the missing-view error.
            AdvancedOptimizationSwitchView advancedCleanView = ViewBindings.findChildViewById(rootView, id);
            if (advancedCleanView == null) {
                break missingId;
            }

            id = R.id.almostFinishedView;
            AlmostFinishedStatusView almostFinishedView = ViewBindings.findChildViewById(rootView, id);
            if (almostFinishedView == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.finishedView;
            OptimizationFinishedView finishedView = ViewBindings.findChildViewById(rootView, id);
            if (finishedView == null) {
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

            id = R.id.scanningView;
            ScanningStatusView scanningView = ViewBindings.findChildViewById(rootView, id);
            if (scanningView == null) {
                break missingId;
            }

            id = R.id.secondaryActionButton;
            AppCompatButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionButton == null) {
                break missingId;
            }

            id = R.id.statusView;
            AccelerationStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed, which is why every field can be
            // declared non-null.
            return new FragmentAccelerationBinding((ConstraintLayout) rootView, actionButton,
                    advancedCleanView, almostFinishedView, appBar, finishedView, itemsView, list,
                    listNoData, needPermissionsView, scanningView, secondaryActionButton,
                    statusView, toolbar);
        }
        // The message carries the resource name of the last id tried, which is the one whose
        // lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
