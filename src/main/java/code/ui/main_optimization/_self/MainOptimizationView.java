/*
 * Declares what the main optimization screen must offer its presenter: three levels of progress,
 * eight card animations that each take a state, a target progress and a duration, action-state
 * texts, a timer, navigation, messages and carousel control. The nested class adds a static helper
 * that fills in a default for showMessage.
 */
package code.ui.main_optimization._self;

import code.data.ActionState;
import code.data.CarouselItemType;
import code.ui._base.ActivityHost;
import code.ui.widget.home.HomeCleanCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MainOptimizationView extends ActivityHost {
    void setLoading(boolean value);

    androidx.lifecycle.D getLifecycleOwner();

    /**
     * max is a boxed Float, so callers may pass null, as they may for the other progress updates.
     */
    void updateSecondaryProgress(float progress, Float max);

    void updateTertiaryProgress(float progress, Float max);

    void animateCardOne(HomeCleanCardView.CardState actionState, float progress, long duration);

    void animateCardTwo(HomeCleanCardView.CardState actionState, float progress, long duration);

    void animateCardThree(HomeCleanCardView.CardState actionState, float progress, long duration);

    void animateCardFour(HomeCleanCardView.CardState actionState, float progress, long duration);

    void animateCardFive(HomeCleanCardView.CardState actionState, float progress, long duration);

    void animateCardSix(HomeCleanCardView.CardState actionState, float progress, long duration);

    void animateCardSeven(HomeCleanCardView.CardState actionState, float progress, long duration);

    void animateCardEight(HomeCleanCardView.CardState actionState, float progress, long duration);

    void updateProgress(float progress, Float max);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void showActionStateDetails(ActionState actionState, String text, String secondaryText);

    void showActionWithCount(ActionState state, String text, String secondaryText, Integer value);

    void showActionState(ActionState state, String text);

    void resetState();

    void showTimer(Long millisTime, byte ignore);

    void showNavigation(RefreshCarouselAction params);

    void showMessage(String messageRes, boolean warning);

    boolean runCarouselAction(CarouselItemType item, Function0<Unit> appliedAction);

    void showCarouselItem(CarouselItemType item);

    void hideCarousel();

    void removeCarouselItem(CarouselItemType item);

    CarouselItemType getCarouselItemType();

    /**
     * Java has no default arguments, so this holder applies defaults through a mask instead.
     */
    final class OptimizationViewDefaults {

        /**
         * warning is always true here. Only bit 0 of mask is read: mask 1 or 3 shows null in place
         * of the message, while mask 0 or 2 shows it unchanged.
         */
        public static void showMessageDefault(MainOptimizationView view, String message, int mask) {

            message = (mask & 1) == 0 ? message : null;


            view.showMessage(message, true);
        }
    }
}
