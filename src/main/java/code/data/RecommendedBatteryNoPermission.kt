/*
 * Holds a battery recommendation that carries no data. It writes a single int 1, and its Creator
 * reads and discards that int before returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Shares BATTERY_DRAINING_APPS with RecommendedBattery.
 */
class RecommendedBatteryNoPermission : RecommendedAction(Type.BATTERY_DRAINING_APPS) {
    /**
     * The reader ignores the value of this int and only consumes it to keep its position in the
     * parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<RecommendedBatteryNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedBatteryNoPermission {
            parcel.readInt()
            return RecommendedBatteryNoPermission()
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedBatteryNoPermission>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedBatteryNoPermission> = Creator()
    }
}
