/*
 * Declares the one callback, beyond those inherited from ActivityHost, that passes the chosen
 * recommendation type to the presenter.
 */
package code.ui.main_optimization.battery.recommendations;

import code.data.BatterySaveRecommendationType;
import code.ui._base.ActivityHost;

public interface BatteryRecommendationsPresenter extends ActivityHost {

    void onRecommendationSelected(BatterySaveRecommendationType type);
}
