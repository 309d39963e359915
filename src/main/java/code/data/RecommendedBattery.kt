/*
 * Holds a battery recommendation with appsCount. It writes only that int, with no type name, and
 * its nested Creator, published as the static CREATOR, rebuilds the instance from that single int.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedBattery(val appsCount: Int) : RecommendedAction(Type.BATTERY_DRAINING_APPS) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(appsCount)
    }

    class Creator : Parcelable.Creator<RecommendedBattery> {
        override fun createFromParcel(parcel: Parcel): RecommendedBattery {
            return RecommendedBattery(parcel.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedBattery>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedBattery> = Creator()
    }
}
