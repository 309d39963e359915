/*
 * Recommendation of kind REAL_TIME_PROTECTION_ENABLE with no fields of its own; parceling writes
 * the int 1, and unparceling reads it back and builds a new object.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedRealTimeProtectionEnable : RecommendedAction(Type.REAL_TIME_PROTECTION_ENABLE) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedRealTimeProtectionEnable> = Creator()
    }

    class Creator: Parcelable.Creator<RecommendedRealTimeProtectionEnable> {
        override fun createFromParcel(parcel: Parcel): RecommendedRealTimeProtectionEnable {
            parcel.readInt()
            return RecommendedRealTimeProtectionEnable()
        }

        override fun newArray(size: Int): Array<RecommendedRealTimeProtectionEnable?> {
            return arrayOfNulls(size)
        }

    }
}
