package code.ui.main_optimization.battery.tab_operating_modes;

import code.data.BatteryPowerModeSettings;
import code.data.OptionsMenuItem;
import code.ui.main_optimization.battery._base.BatteryBaseView;
import code.utils.interfaces.DialogType;

import java.util.List;

/**
 * Operating modes tab view. The presenter drives the mode title, settings, menu, dialogs and
 * loading and error states through these calls.
 */
public interface BatteryOperatingModesView extends BatteryBaseView {

    void showModeTitle(String modeTitle);

    void showModeSettings(BatteryPowerModeSettings powerModeSettings);

    void showModeSummary(String modeSummary);

    void setModeIndex(int index);

    void setModeEnabled(boolean isModeEnabled);

    void showModeMenu();

    void hideModeMenu();

    void showModeDialog(String title, String message, String buttonText);

    void showModeItem(int itemId, int itemCount, OperatingModes.ItemInfo itemInfo);

    void showModeConfirm(String title, String message, String buttonText);

    void showModeLoading();

    void showModeError(String errorMessage);

    void setModeActive(boolean isModeActive);

    void setModeChecked(boolean isModeChecked);

    void closeModeScreen();

    void showModeName(String modeName);

    /**
     * The wildcard lets callers pass a list of any OptionsMenuItem subtype, but the view cannot
     * add items to it.
     */
    void showModeOptions(DialogType dialogType, List<? extends OptionsMenuItem> options);

    void setModeVisible(boolean isModeVisible);

    void resetModeSettings();
}
