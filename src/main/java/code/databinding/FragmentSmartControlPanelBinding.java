/*
 * Holds the views of the smart control panel screen: an info panel, a container, a switch item, an
 * overlay, five RelativeLayout content areas and a toolbar under a CoordinatorLayout root. inflate
 * creates the layout from its resource and passes it straight to bind. bind resolves ten child
 * views in a fixed order and builds the holder only when all are found; otherwise it throws,
 * naming the first missing one. getRoot then returns the root for a host to attach.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.common.HideableInfoPanelView;
import code.ui.widget.settings.NotificationSettingsBoolItemView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>fragment_smart_control_panel.xml</code>.
 */
public final class FragmentSmartControlPanelBinding implements ViewBinding {
    /**
     * When built through inflate or bind, this is the layout's top view cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final HideableInfoPanelView infoView;

    @NonNull
    public final LinearLayout smartPanelContainer;

    @NonNull
    public final NotificationSettingsBoolItemView switcherSmartPanelView;

    /**
     * Typed as plain View, so any kind of view with this id satisfies the lookup in bind.
     */
    @NonNull
    public final View vOverlay;

    @NonNull
    public final RelativeLayout rlContentAntivirus;

    @NonNull
    public final RelativeLayout rlContentBattery;

    @NonNull
    public final RelativeLayout rlContentClear;

    @NonNull
    public final RelativeLayout rlContentRunningApps;

    @NonNull
    public final RelativeLayout rlContentVpn;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The five RelativeLayout parameters share a type, so a direct caller who reorders them
     * compiles without error but binds each field to the wrong area. bind avoids this by looking
     * each one up by its own id.
     */
    public FragmentSmartControlPanelBinding(@NonNull CoordinatorLayout rootView,
            @NonNull HideableInfoPanelView infoView,
            @NonNull LinearLayout smartPanelContainer,
            @NonNull NotificationSettingsBoolItemView switcherSmartPanelView,
            @NonNull View vOverlay,
            @NonNull RelativeLayout rlContentAntivirus,
            @NonNull RelativeLayout rlContentBattery,
            @NonNull RelativeLayout rlContentClear,
            @NonNull RelativeLayout rlContentRunningApps,
            @NonNull RelativeLayout rlContentVpn,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.smartPanelContainer = smartPanelContainer;
        this.switcherSmartPanelView = switcherSmartPanelView;
        this.vOverlay = vOverlay;
        this.rlContentAntivirus = rlContentAntivirus;
        this.rlContentBattery = rlContentBattery;
        this.rlContentClear = rlContentClear;
        this.rlContentRunningApps = rlContentRunningApps;
        this.rlContentVpn = rlContentVpn;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to the inflater makes it return the layout's root itself, with parent used
     * only for layout parameters. Attaching is left to the explicit addView below.
     */
    @NonNull
    public static FragmentSmartControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation happens before any lookup, so a bad layout resource fails here, before bind
        // can report a missing view.
        View root = inflater.inflate(R.layout.fragment_smart_control_panel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. The view is added before
            // bind, so it stays in parent if bind later throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartControlPanelBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Ten lookups follow, each setting id before searching. A break therefore always leaves id
        // at the view that was not found, and later lookups are skipped.
        missingId: {
            id = R.id.infoView;
            HideableInfoPanelView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.smartPanelContainer;
            LinearLayout smartPanelContainer = ViewBindings.findChildViewById(rootView, id);
            if (smartPanelContainer == null) {
                break missingId;
            }

            id = R.id.switcherSmartPanelView;
            NotificationSettingsBoolItemView switcherSmartPanelView = ViewBindings.findChildViewById(rootView, id);
            if (switcherSmartPanelView == null) {
                break missingId;
            }

            // Only the presence of this id is checked; since the target type is View, no type
            // mismatch can occur for it.
            id = R.id.vOverlay;
            View vOverlay = ViewBindings.findChildViewById(rootView, id);
            if (vOverlay == null) {
                break missingId;
            }

            id = R.id.rlContentAntivirus;
            RelativeLayout rlContentAntivirus = ViewBindings.findChildViewById(rootView, id);
            if (rlContentAntivirus == null) {
                break missingId;
            }

            id = R.id.rlContentBattery;
            RelativeLayout rlContentBattery = ViewBindings.findChildViewById(rootView, id);
            if (rlContentBattery == null) {
                break missingId;
            }

            id = R.id.rlContentClear;
            RelativeLayout rlContentClear = ViewBindings.findChildViewById(rootView, id);
            if (rlContentClear == null) {
                break missingId;
            }

            id = R.id.rlContentRunningApps;
            RelativeLayout rlContentRunningApps = ViewBindings.findChildViewById(rootView, id);
            if (rlContentRunningApps == null) {
                break missingId;
            }

            id = R.id.rlContentVpn;
            RelativeLayout rlContentVpn = ViewBindings.findChildViewById(rootView, id);
            if (rlContentVpn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all ten children are resolved. A root that is not a
            // CoordinatorLayout fails with ClassCastException, not with the missing-view message.
            return new FragmentSmartControlPanelBinding((CoordinatorLayout) rootView, infoView,
                    smartPanelContainer, switcherSmartPanelView, vOverlay, rlContentAntivirus,
                    rlContentBattery, rlContentClear, rlContentRunningApps, rlContentVpn, toolbar);
        }
        // Builds the message from the qualified resource name of the failing id rather than its
        // raw integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
