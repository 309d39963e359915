/*
 * Declares what the presenter can ask of the battery management screen: show battery level and
 * progress, refresh its list, set threshold, switch, enabled and visibility states, and return a
 * boolean app state for a given dialog type and list position.
 */
package code.ui.main_optimization.battery.manage_state;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface BatteryManageStateView extends BaseScreen<BatteryManageStatePresenter> {

    void showProgress(int batteryLevel);

    void refreshList();

    void setBatteryLevelText(int batteryLevel);

    void setAutoOptimizeEnabled(boolean enabled);

    void setThreshold(int threshold);

    void setSwitchChecked(boolean isChecked);

    void setEnabledState(boolean isEnabled);

    boolean checkAppState(DialogType batterySaver, int position);

    void setProgressValue(int value);

    void setVisibleState(boolean visible);
}
