/*
 * Scrolls the recommendations fragment's inner scroll view to one item's top edge after layout has
 * given that item a position. It has to be added to the item's ViewTreeObserver, which is the
 * observer it unregisters from.
 */
package code.ui.main_optimization.battery.recommendations;

import android.view.ViewTreeObserver;

import code.databinding.BatteryRecommendationsBinding;
import code.ui.widget.battery.BatteryRecommendationItemView;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ScrollToItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BatteryRecommendationItemView itemView;
    public final BatteryRecommendationsFragment fragment;

    // Scrolls to the item once it has been laid out; any failure is ignored.
    @Override
    public final void onGlobalLayout() {
        try {
            // Removing itself first limits the scroll to one layout pass; global layout callbacks
            // fire on every pass, so each later relayout would scroll again.
            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ((BatteryRecommendationsBinding) fragment.getBinding()).innerScrollView.smoothScrollTo(0, itemView.getTop());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public ScrollToItemLayoutListener(BatteryRecommendationItemView batteryRecommendationItemView, BatteryRecommendationsFragment batteryRecommendationsFragment) {
        this.itemView = batteryRecommendationItemView;
        this.fragment = batteryRecommendationsFragment;
    }
}
