/*
 * A CLEAR_TRASH_BIN recommendation whose only state, sizeForClean, travels through a Parcel as one
 * long. writeToParcel writes it, and the CREATOR rebuilds the data class from it.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedClearTrashBin(
    override val sizeForClean: Long
) : RecommendedClear(type = RecommendedAction.Type.CLEAR_TRASH_BIN) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sizeForClean)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearTrashBin> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearTrashBin {
            // Must read exactly the single long written above, with no superclass prefix.
            return RecommendedClearTrashBin(sizeForClean = parcel.readLong())
        }

        override fun newArray(size: Int): Array<RecommendedClearTrashBin?> {
            return arrayOfNulls(size)
        }
    }
}
