/*
 * Presenter contract for the main settings screen: it handles the reset and temperature unit taps
 * and long clicks on dialog items.
 */
package code.ui.main_more.settings._self;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface SettingsSelfPresenter extends BaseScreen<SettingsSelfView> {

    void onResetClick();

    void onTemperatureUnitClick();

    /**
     * Returns a boolean, which lets the caller know whether the long click on that dialog item was
     * consumed.
     */
    boolean onItemLongClick(DialogType type, int position);
}
