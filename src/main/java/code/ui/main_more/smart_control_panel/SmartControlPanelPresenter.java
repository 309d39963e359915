/*
 * Declares the smart control panel actions: refresh, auto mode, the smart and sensor switches, and
 * permission-dialog results.
 */
package code.ui.main_more.smart_control_panel;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface SmartControlPanelPresenter extends BaseScreen<SmartControlPanelView> {
    void onRefresh();

    void setAutoMode(boolean value);

    void setSmartEnabled(Boolean value);

    void setSensorEnabled(boolean b);

    boolean onPermissionResult(DialogType dialog, int actionCode);
}
