package code.data

import code.utils.tools.VolumeMode

/**
 * Maximum saving: radios and sync off, dim screen, short screen timeout, no haptics.
 */
data class BatteryPowerModeMaxSettings(
    override var powerModeType: BatteryPowerModeType = BatteryPowerModeType.MAX,
    override var isWifiOn: Boolean = false,
    override var isBluetoothOn: Boolean = false,
    override var isSyncOn: Boolean = false,
    override var brightnessPercent: Int = 30,
    override var generalVolumePercent: Int = 30,
    override var isAutoBrightness: Boolean = false,
    override var screenOffTimeout: Long = 15_000L,
    override var isHapticFeedback: Boolean = false,
    override var volumeMode: VolumeMode = VolumeMode.NORMAL,
    override var volumeRingPercent: Int = 30,
    override var volumeNotificationPercent: Int = 30,
    override var volumeMusicPercent: Int = 30
) : BatteryPowerModeSettings()
