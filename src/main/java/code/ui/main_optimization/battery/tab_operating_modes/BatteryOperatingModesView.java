/*
 * Extends the battery base view with the calls a presenter makes on the operating-modes tab: title
 * strings for the mode and for charged, within-period and outside-period modes, a settings object,
 * an index, several boolean states, a menu to show or hide, time dialogs and a power mode options
 * dialog.
 */
package code.ui.main_optimization.battery.tab_operating_modes;

import code.data.BatteryPowerModeSettings;
import code.data.OptionsMenuItem;
import code.ui.main_optimization.battery._base.BatteryBaseView;
import code.utils.interfaces.DialogType;

import java.util.List;

/**
 * Operating modes tab view. The presenter drives the mode titles, the selected mode, the automatic
 * and scheduled modes and their dialogs through these calls.
 */
public interface BatteryOperatingModesView extends BatteryBaseView {

    void showModeTitle(String modeTitle);

    void showChargedModeTitle(String modeTitle);

    void showWithinPeriodModeTitle(String modeTitle);

    void showOutsidePeriodModeTitle(String modeTitle);

    void showModeSettings(BatteryPowerModeSettings powerModeSettings);

    void setModeIndex(int index);

    void setModeEnabled(boolean isModeEnabled);

    void setSmartModeSelected();

    void showModeMenu();

    void hideModeMenu();

    void showModeDialog(String hours, String minutes, String timeFormat);

    /**
     * Takes the time as int hour and minute plus a callback of the presenter's nested
     * TimeSelectedCallback type, while showModeDialog and showModeConfirm get preformatted
     * strings.
     */
    void showModeItem(int hour, int minute, BatteryOperatingModesPresenter.TimeSelectedCallback callback);

    void showModeConfirm(String hours, String minutes, String timeFormat);

    void setModeActive(boolean isModeActive);

    void setModeChecked(boolean isModeChecked);

    void setTurnOffWhenChargingChecked(boolean isChecked);

    void closeModeScreen();

    void showSelectPowerModeDialog(DialogType dialogType, List<OptionsMenuItem> options);

    void resetModeSettings();
}
