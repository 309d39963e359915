/*
 * Holds one VPN plan card: the CardView container and seven text views for the active-plan label,
 * full price, period, monthly price, cheaper label, discount and currency. References come from
 * the caller and are stored unchanged; getRoot returns the root.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_item_vpn_plan.xml</code>.
 */
public final class ViewItemVpnPlanBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Kept separately from rootView; nothing here requires the two to be different objects.
     */
    @NonNull
    public final CardView planContainer;

    @NonNull
    public final AppCompatTextView activePlanLabel;

    @NonNull
    public final AppCompatTextView fullPriceText;

    @NonNull
    public final AppCompatTextView periodText;

    @NonNull
    public final AppCompatTextView priceMonthlyText;

    @NonNull
    public final AppCompatTextView cheaperLabel;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView currencyText;

    /**
     * Seven consecutive AppCompatTextView parameters follow the CardView, so a mis-ordered call
     * still compiles and only shows wrong text at runtime.
     */
    public ViewItemVpnPlanBinding(@NonNull View rootView,
            @NonNull CardView planContainer,
            @NonNull AppCompatTextView activePlanLabel,
            @NonNull AppCompatTextView fullPriceText,
            @NonNull AppCompatTextView periodText,
            @NonNull AppCompatTextView priceMonthlyText,
            @NonNull AppCompatTextView cheaperLabel,
            @NonNull AppCompatTextView discountText,
            @NonNull AppCompatTextView currencyText) {
        this.rootView = rootView;
        this.planContainer = planContainer;
        this.activePlanLabel = activePlanLabel;
        this.fullPriceText = fullPriceText;
        this.periodText = periodText;
        this.priceMonthlyText = priceMonthlyText;
        this.cheaperLabel = cheaperLabel;
        this.discountText = discountText;
        this.currencyText = currencyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
