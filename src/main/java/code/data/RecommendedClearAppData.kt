/*
 * Holds an app-data clearing recommendation whose writeToParcel replaces the base format with just
 * sizeForClean and no type name. The nested Creator, published as the static CREATOR, rebuilds the
 * instance from that single long.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedClearAppData(override val sizeForClean: Long) : RecommendedClear(Type.CLEAR_APP_DATA) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sizeForClean)
    }

    class Creator : Parcelable.Creator<RecommendedClearAppData> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearAppData {
            return RecommendedClearAppData(parcel.readLong())
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedClearAppData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedClearAppData> = Creator()
    }
}
