/*
 * A CLEAR_SCREENSHOTS recommendation holding a screenshot count and sizeForClean. writeToParcel
 * appends the size, then the count, after the superclass's output. The CREATOR skips that prefix
 * and reads the two fields in the same order.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedClearScreenshots(
    val count: Int,
    override val sizeForClean: Long
) : RecommendedClear(type = RecommendedAction.Type.CLEAR_SCREENSHOTS) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeLong(sizeForClean)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClear> {
        override fun createFromParcel(parcel: Parcel): RecommendedClear {
            // Discards one string and one long. These must mirror what super.writeToParcel writes,
            // or the size and count would be read from shifted positions.
            parcel.readString()
            parcel.readLong()
            val sizeForClean = parcel.readLong()
            val count = parcel.readInt()
            return RecommendedClearScreenshots(sizeForClean = sizeForClean, count = count)
        }

        override fun newArray(size: Int): Array<RecommendedClear?> {
            return arrayOfNulls(size)
        }
    }
}
