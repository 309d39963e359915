/*
 * Keeps the four recommendation item views and an inner NestedScrollView of a layout whose root is
 * itself a NestedScrollView. getRoot returns that root as a View.
 */
package code.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.battery.BatteryRecommendationItemView;

public final class BatteryRecommendationsBinding implements ViewBinding {
    public final BatteryRecommendationItemView fourthItem;

    public final NestedScrollView innerScrollView;

    public final BatteryRecommendationItemView secondItem;
    public final BatteryRecommendationItemView thirdItem;
    public final BatteryRecommendationItemView firstItem;

    public final NestedScrollView root;

    /**
     * Arguments are stored by position. The order is root, firstItem, fourthItem, secondItem,
     * thirdItem, innerScrollView, so the fourth item comes second, and the argument named
     * bubbleImageTextRight fills secondItem.
     */
    public BatteryRecommendationsBinding(NestedScrollView bubbleImageText, BatteryRecommendationItemView bubbleImageTextLeft, BatteryRecommendationItemView bubbleImageTextFourth, BatteryRecommendationItemView bubbleImageTextRight, BatteryRecommendationItemView bubbleImageTextSecond, NestedScrollView bubbleImageTextThird) {
        this.root = bubbleImageText;
        this.firstItem = bubbleImageTextLeft;
        this.fourthItem = bubbleImageTextFourth;
        this.secondItem = bubbleImageTextRight;
        this.thirdItem = bubbleImageTextSecond;
        this.innerScrollView = bubbleImageTextThird;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
