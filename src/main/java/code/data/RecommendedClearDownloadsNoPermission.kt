/*
 * A CLEAR_DOWNLOADS recommended action with no size or other state. It parcels as the single int
 * written by writeToParcel, and the CREATOR reads that int back and discards it.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearDownloadsNoPermission : RecommendedAction(
    type = RecommendedAction.Type.CLEAR_DOWNLOADS
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearDownloadsNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearDownloadsNoPermission {
            // Consumes the int from writeToParcel without checking its value, which keeps reads
            // and writes in step.
            parcel.readInt()
            return RecommendedClearDownloadsNoPermission()
        }

        override fun newArray(size: Int): Array<RecommendedClearDownloadsNoPermission?> {
            return arrayOfNulls(size)
        }
    }
}
