package code.data

import code.utils.tools.VolumeMode

/**
 * Night mode: everything off and the phone silent.
 */
data class BatteryPowerModeSleepSettings(
    override var powerModeType: BatteryPowerModeType = BatteryPowerModeType.SLEEP,
    override var isWifiOn: Boolean = false,
    override var isBluetoothOn: Boolean = false,
    override var isSyncOn: Boolean = false,
    override var brightnessPercent: Int = 10,
    override var generalVolumePercent: Int = 0,
    override var isAutoBrightness: Boolean = false,
    override var screenOffTimeout: Long = 15_000L,
    override var isHapticFeedback: Boolean = false,
    override var volumeMode: VolumeMode = VolumeMode.SILENT,
    override var volumeRingPercent: Int = 0,
    override var volumeNotificationPercent: Int = 0,
    override var volumeMusicPercent: Int = 0
) : BatteryPowerModeSettings()
