/*
 * A CLEAR_DOWNLOADS recommendation whose only state, sizeForClean, crosses a Parcel as one long.
 * writeToParcel writes that long, and the CREATOR rebuilds the data class from it.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedClearDownloads(
    override val sizeForClean: Long
) : RecommendedClear(type = RecommendedAction.Type.CLEAR_DOWNLOADS) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sizeForClean)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearDownloads> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearDownloads {
            // Must read exactly what writeToParcel wrote, which is one long and nothing from the
            // superclass.
            return RecommendedClearDownloads(sizeForClean = parcel.readLong())
        }

        override fun newArray(size: Int): Array<RecommendedClearDownloads?> {
            return arrayOfNulls(size)
        }
    }
}
