/*
 * Holds the views of the protection detail screen: a background image, three status views, two
 * text views, a swipe-refresh container and a toolbar under a CoordinatorLayout. inflate builds
 * the layout from its resource and hands it to bind. bind looks each view up in a fixed order and
 * either returns a full holder or throws, naming the first missing view. getRoot returns the root,
 * so the usual order is inflate (or bind on an existing view), then getRoot to attach it.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui.widget.protection.ThreatStatusView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for <code>fragment_protection_detail.xml</code>.
 */
public final class FragmentProtectionDetailBinding implements ViewBinding {
    /**
     * When built through inflate or bind, this is the layout's top view cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView bgView;

    @NonNull
    public final ThreatStatusView confidentialityStatusView;

    @NonNull
    public final AppCompatTextView itemsCount;

    @NonNull
    public final SwipeRefreshLayout itemsView;

    @NonNull
    public final AppCompatTextView titleSecurityThreats;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ThreatStatusView virusStatusView;

    @NonNull
    public final ThreatStatusView vulnerabilityStatusView;

    /**
     * confidentialityStatusView, virusStatusView and vulnerabilityStatusView share one type, as do
     * itemsCount and titleSecurityThreats. A direct caller who swaps them compiles fine but wires
     * the wrong views, so bind's id-based lookup is the dependable path.
     */
    public FragmentProtectionDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView bgView,
            @NonNull ThreatStatusView confidentialityStatusView,
            @NonNull AppCompatTextView itemsCount,
            @NonNull SwipeRefreshLayout itemsView,
            @NonNull AppCompatTextView titleSecurityThreats,
            @NonNull MaterialToolbar toolbar,
            @NonNull ThreatStatusView virusStatusView,
            @NonNull ThreatStatusView vulnerabilityStatusView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.confidentialityStatusView = confidentialityStatusView;
        this.itemsCount = itemsCount;
        this.itemsView = itemsView;
        this.titleSecurityThreats = titleSecurityThreats;
        this.toolbar = toolbar;
        this.virusStatusView = virusStatusView;
        this.vulnerabilityStatusView = vulnerabilityStatusView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachment off, so the returned view is the layout's own root rather than
     * parent, while a non-null parent still supplies layout parameters. The root is then added to
     * parent by hand only when attachToParent is set.
     */
    @NonNull
    public static FragmentProtectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_protection_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already added to parent before bind runs. If bind throws, the inflated view
        // stays attached even though no holder is returned.
        return bind(root);
    }

    @NonNull
    public static FragmentProtectionDetailBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        // Eight lookups run in the order below, and the first one that fails ends the block with
        // id left at that view's id.
        missingId: {
            id = R.id.bgView;
            AppCompatImageView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.confidentialityStatusView;
            ThreatStatusView confidentialityStatusView = ViewBindings.findChildViewById(rootView, id);
            if (confidentialityStatusView == null) {
                break missingId;
            }

            id = R.id.itemsCount;
            AppCompatTextView itemsCount = ViewBindings.findChildViewById(rootView, id);
            if (itemsCount == null) {
                break missingId;
            }

            id = R.id.itemsView;
            SwipeRefreshLayout itemsView = ViewBindings.findChildViewById(rootView, id);
            if (itemsView == null) {
                break missingId;
            }

            id = R.id.titleSecurityThreats;
            AppCompatTextView titleSecurityThreats = ViewBindings.findChildViewById(rootView, id);
            if (titleSecurityThreats == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.virusStatusView;
            ThreatStatusView virusStatusView = ViewBindings.findChildViewById(rootView, id);
            if (virusStatusView == null) {
                break missingId;
            }

            id = R.id.vulnerabilityStatusView;
            ThreatStatusView vulnerabilityStatusView = ViewBindings.findChildViewById(rootView, id);
            if (vulnerabilityStatusView == null) {
                break missingId;
            }

            // Casting only after all eight lookups means a root of the wrong type surfaces as
            // ClassCastException, not as a missing-view error.
            return new FragmentProtectionDetailBinding((CoordinatorLayout) rootView, bgView,
                    confidentialityStatusView, itemsCount, itemsView, titleSecurityThreats, toolbar,
                    virusStatusView, vulnerabilityStatusView);
        }
        // getResourceName maps the int id back to its qualified name for the message, and throws
        // itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
