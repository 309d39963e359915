/*
 * Holds the fourteen views of a fragment layout: the same view types and names as
 * FragmentAccelerationBinding plus a FrameLayout, listContainer. It has only a constructor and
 * getRoot, so whoever builds it must look up every view first and pass them in parameter order; no
 * check guards against null or misplaced arguments.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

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
 * View binding for <code>fragment_battery_draining_apps.xml</code>.
 */
public final class FragmentBatteryDrainingAppsBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; its type fixes the layout's top element as a ConstraintLayout
     * for any code that builds this binding.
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

    @NonNull
    public final SwipeRefreshLayout itemsView;

    @NonNull
    public final RecyclerView list;

    /**
     * The one field this binding has beyond FragmentAccelerationBinding; as a FrameLayout it
     * exposes only general container behaviour to callers.
     */
    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final EmptyDataView listNoData;

    @NonNull
    public final DummyWithImageView needPermissionsView;

    @NonNull
    public final ScanningStatusView scanningView;

    @NonNull
    public final AppCompatButton secondaryActionButton;

    @NonNull
    public final AccelerationStatusView statusView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Fourteen positional parameters, several sharing a type (two AppCompatButton, and others
     * already found in FragmentAccelerationBinding), so argument order must be kept by hand; the
     * compiler flags only type mismatches, not swaps between same-typed views.
     */
    public FragmentBatteryDrainingAppsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AdvancedOptimizationSwitchView advancedCleanView,
            @NonNull AlmostFinishedStatusView almostFinishedView,
            @NonNull AppBarLayout appBar,
            @NonNull OptimizationFinishedView finishedView,
            @NonNull SwipeRefreshLayout itemsView,
            @NonNull RecyclerView list,
            @NonNull FrameLayout listContainer,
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
        this.listContainer = listContainer;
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
}
