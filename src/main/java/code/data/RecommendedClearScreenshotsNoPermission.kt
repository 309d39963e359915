/*
 * A CLEAR_SCREENSHOTS recommended action with no data of its own. It parcels as one int from
 * writeToParcel, and the CREATOR reads that int back before creating a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearScreenshotsNoPermission : RecommendedAction(
    type = RecommendedAction.Type.CLEAR_SCREENSHOTS
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearScreenshotsNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearScreenshotsNoPermission {
            // Reads and ignores the int from writeToParcel, so the two must change together.
            parcel.readInt()
            return RecommendedClearScreenshotsNoPermission()
        }

        override fun newArray(size: Int): Array<RecommendedClearScreenshotsNoPermission?> {
            return arrayOfNulls(size)
        }
    }
}
