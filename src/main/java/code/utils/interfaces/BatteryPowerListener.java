package code.utils.interfaces;

import code.data.BatteryPowerModeSettings;

/**
 * Interface for managing battery power mode.
 *
 * @see TypedDialogOwner
 * @see BatteryPowerModeSettings
 */
public interface BatteryPowerListener extends TypedDialogOwner {
    /**
     * Called when the mode is enabled/disabled.
     *
     * @param isOn     Mode state (true - enabled)
     * @param settings Mode settings
     */
    void onPowerModeChanged(boolean isOn, BatteryPowerModeSettings settings);

    /**
     * Called when mode settings are changed.
     *
     * @param settings Updated mode settings
     */
    void onSettingsChanged(BatteryPowerModeSettings settings);
}
