/*
 * Holds the type and twelve device settings of one power mode, copies them between objects and
 * moves them through a Parcel. Both copy and createFromParcel first build the object through
 * getBatteryPowerModeSettingsByType on the type, so each gets the mode's own class. They then fill
 * in the settings: copy through setFrom, and the parcel reader by reading each value in turn.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable
import code.utils.tools.VolumeMode

/**
 * The device settings a battery power mode applies. Each mode has its own subclass with its
 * defaults; NONE uses this class as is. Parcelled by mode type, so the right subclass comes back.
 */
open class BatteryPowerModeSettings : Parcelable {
    /**
     * setFrom never copies this, so an object keeps the mode it was created with.
     */
    open var powerModeType: BatteryPowerModeType = BatteryPowerModeType.NONE
    open var isWifiOn: Boolean = true
    open var isBluetoothOn: Boolean = true
    open var isSyncOn: Boolean = true
    open var brightnessPercent: Int = 80
    open var generalVolumePercent: Int = 50
    open var isAutoBrightness: Boolean = true
    open var screenOffTimeout: Long = 60_000L
    open var isHapticFeedback: Boolean = true
    open var volumeMode: VolumeMode = VolumeMode.NORMAL
    open var volumeRingPercent: Int = 50
    open var volumeNotificationPercent: Int = 50
    open var volumeMusicPercent: Int = 50

    /**
     * A separate object of the same mode with the same values.
     */
    open fun copy(): BatteryPowerModeSettings =
        powerModeType.getBatteryPowerModeSettingsByType().also { it.setFrom(this) }

    /**
     * Copies every setting except powerModeType. A new field must be added here and to both parcel
     * methods, or copy and parcelling will drop it.
     */
    fun setFrom(other: BatteryPowerModeSettings) {
        isWifiOn = other.isWifiOn
        isBluetoothOn = other.isBluetoothOn
        isSyncOn = other.isSyncOn
        brightnessPercent = other.brightnessPercent
        generalVolumePercent = other.generalVolumePercent
        isAutoBrightness = other.isAutoBrightness
        screenOffTimeout = other.screenOffTimeout
        isHapticFeedback = other.isHapticFeedback
        volumeMode = other.volumeMode
        volumeRingPercent = other.volumeRingPercent
        volumeNotificationPercent = other.volumeNotificationPercent
        volumeMusicPercent = other.volumeMusicPercent
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly; booleans go as 1 or 0 and
     * volumeMode as its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(powerModeType.type)
        dest.writeInt(if (isWifiOn) 1 else 0)
        dest.writeInt(if (isBluetoothOn) 1 else 0)
        dest.writeInt(if (isSyncOn) 1 else 0)
        dest.writeInt(brightnessPercent)
        dest.writeInt(generalVolumePercent)
        dest.writeInt(if (isAutoBrightness) 1 else 0)
        dest.writeLong(screenOffTimeout)
        dest.writeInt(if (isHapticFeedback) 1 else 0)
        dest.writeString(volumeMode.name)
        dest.writeInt(volumeRingPercent)
        dest.writeInt(volumeNotificationPercent)
        dest.writeInt(volumeMusicPercent)
    }

    companion object CREATOR : Parcelable.Creator<BatteryPowerModeSettings> {
        override fun createFromParcel(source: Parcel): BatteryPowerModeSettings =
            BatteryPowerModeType.parse(source.readInt()).getBatteryPowerModeSettingsByType().apply {
                isWifiOn = source.readInt() == 1
                isBluetoothOn = source.readInt() == 1
                isSyncOn = source.readInt() == 1
                brightnessPercent = source.readInt()
                generalVolumePercent = source.readInt()
                isAutoBrightness = source.readInt() == 1
                screenOffTimeout = source.readLong()
                isHapticFeedback = source.readInt() == 1
                // A null string falls back to NORMAL; a name with no matching constant makes
                // valueOf throw IllegalArgumentException.
                volumeMode = VolumeMode.valueOf(source.readString() ?: VolumeMode.NORMAL.name)
                volumeRingPercent = source.readInt()
                volumeNotificationPercent = source.readInt()
                volumeMusicPercent = source.readInt()
            }

        override fun newArray(size: Int): Array<BatteryPowerModeSettings?> = arrayOfNulls(size)
    }
}
