/*
 * A CLEAR_LARGEST_FILES recommendation whose only state is sizeForClean. writeToParcel writes it
 * as one long, and the CREATOR reads that long to rebuild the data class.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedClearLargestFiles(
    override val sizeForClean: Long
) : RecommendedClear(type = RecommendedAction.Type.CLEAR_LARGEST_FILES) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sizeForClean)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearLargestFiles> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearLargestFiles {
            // Reads only the single long; the superclass's writeToParcel is not invoked on the
            // write side, so nothing else precedes it.
            return RecommendedClearLargestFiles(sizeForClean = parcel.readLong())
        }

        override fun newArray(size: Int): Array<RecommendedClearLargestFiles?> {
            return arrayOfNulls(size)
        }
    }
}
