/*
 * Recommendation of kind SHARE_APP with no state; writeToParcel emits the int 1, and the nested
 * Creator reads one int before returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedShareApp : RecommendedAction(Type.SHARE_APP) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedShareApp> = Creator()
    }

    class Creator: Parcelable.Creator<RecommendedShareApp> {
        override fun createFromParcel(parcel: Parcel): RecommendedShareApp {
            // The value read back is ignored, so restoring does not depend on what the int holds.
            parcel.readInt()
            return RecommendedShareApp()
        }

        override fun newArray(size: Int): Array<RecommendedShareApp?> {
            return arrayOfNulls(size)
        }

    }
}
