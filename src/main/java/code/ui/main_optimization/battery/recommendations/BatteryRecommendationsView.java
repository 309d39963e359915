/*
 * Adds no members; it only fixes BaseScreen's presenter type to BatteryRecommendationsPresenter.
 */
package code.ui.main_optimization.battery.recommendations;

import code.ui._base.BaseScreen;

public interface BatteryRecommendationsView extends BaseScreen<BatteryRecommendationsPresenter> {
}
