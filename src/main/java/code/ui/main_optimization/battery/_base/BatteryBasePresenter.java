/*
 * Presenter contract for battery screens, tied to a BatteryBaseView subtype through BaseScreen.
 */
package code.ui.main_optimization.battery._base;

import code.ui._base.BaseScreen;

public interface BatteryBasePresenter<V extends BatteryBaseView> extends BaseScreen<V> {
}
