package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedAntivirusThreats(val count: Int) : RecommendedAction(Type.ANTIVIRUS_THREATS) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout is the Type name, then count.
        super.writeToParcel(dest, flags)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedAction> {
        /**
         * Reads count as the next int in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): RecommendedAction {
            return RecommendedAntivirusThreats(parcel.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedAction>(size)
    }
}
