/*
 * Presenter contract for the main battery screen, adding refresh and handling of a chosen dialog
 * item by position.
 */
package code.ui.main_optimization.battery._self;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface BatteryFragmentPresenter extends BaseScreen<BatteryFragmentView> {
    void refresh();
    void onAppItemAction(DialogType dialogType, int responsePosition);
}
