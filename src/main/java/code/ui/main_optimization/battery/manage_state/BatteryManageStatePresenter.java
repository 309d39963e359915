/*
 * Declares what a battery management screen reports to its presenter, on top of the ActivityHost
 * members: changes to auto mode, list items and settings, refresh requests, a dialog's option
 * items with an action name, the start of optimization and back presses.
 */
package code.ui.main_optimization.battery.manage_state;

import code.data.OptionsMenuItem;
import code.ui._base.ActivityHost;
import code.utils.interfaces.DialogType;

import java.util.ArrayList;

public interface BatteryManageStatePresenter extends ActivityHost {

    void onAutoModeChanged(boolean enabled);

    void onRefresh();

    void onItemChecked(int position, boolean selected);

    void onItemToggled(int position, boolean toggled);

    void onSettingChanged(int settingId, boolean selected);

    void onAppSelected(DialogType typeDialog, ArrayList<OptionsMenuItem> items, String actionName);

    void onStartOptimize();

    void onBackPressed();

    void onOptionChanged(int itemIndex, boolean isChecked);

}
