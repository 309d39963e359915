/*
 * Field-free recommendation of kind REAL_TIME_PROTECTION_NEW_RESULTS, written to a Parcel as the
 * int 1 and restored by a creator that reads that int and constructs a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedRealTimeProtectionNewResults : RecommendedAction(Type.REAL_TIME_PROTECTION_NEW_RESULTS) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedRealTimeProtectionNewResults> = Creator()
    }

    class Creator: Parcelable.Creator<RecommendedRealTimeProtectionNewResults> {
        override fun createFromParcel(parcel: Parcel): RecommendedRealTimeProtectionNewResults {
            parcel.readInt()
            return RecommendedRealTimeProtectionNewResults()
        }

        /**
         * Gives Parcelable arrays of the requested size, with every slot null until filled.
         */
        override fun newArray(size: Int): Array<RecommendedRealTimeProtectionNewResults?> {
            return arrayOfNulls(size)
        }

    }
}
