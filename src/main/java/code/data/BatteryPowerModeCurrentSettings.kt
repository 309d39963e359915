package code.data

import code.utils.tools.DeviceDefaults
import code.utils.tools.VolumeMode

/**
 * The "current" mode keeps the device as it is now.
 */
data class BatteryPowerModeCurrentSettings(
    override var powerModeType: BatteryPowerModeType = BatteryPowerModeType.CURRENT,
    override var isWifiOn: Boolean = true,
    override var isBluetoothOn: Boolean = DeviceDefaults.isBluetoothOn(),
    override var isSyncOn: Boolean = DeviceDefaults.isSyncOn(),
    override var brightnessPercent: Int = 80,
    override var generalVolumePercent: Int = 50,
    override var isAutoBrightness: Boolean = true,
    override var screenOffTimeout: Long = DeviceDefaults.getScreenOffTimeout(),
    override var isHapticFeedback: Boolean = DeviceDefaults.isHapticFeedbackOn(),
    override var volumeMode: VolumeMode = VolumeMode.NORMAL,
    override var volumeRingPercent: Int = 50,
    override var volumeNotificationPercent: Int = 50,
    override var volumeMusicPercent: Int = 50
) : BatteryPowerModeSettings()
