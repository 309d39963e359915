/*
 * Holds a threat-count recommendation that keeps the base format and appends count after the type
 * name. Its companion CREATOR reads the same order back and returns the result typed as the base
 * class.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedAntivirusThreats(val count: Int) : RecommendedAction(Type.ANTIVIRUS_THREATS) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedAction> {
        /**
         * Skips the base Type name, then reads count.
         */
        override fun createFromParcel(parcel: Parcel): RecommendedAction {
            parcel.readString()
            return RecommendedAntivirusThreats(parcel.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedAction>(size)
    }
}
