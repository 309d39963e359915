/*
 * A CLEAR_DUPLICATES recommended action with no data of its own. It parcels as one int from
 * writeToParcel, which the CREATOR consumes before returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearDuplicatesNoPermission : RecommendedAction(
    type = RecommendedAction.Type.CLEAR_DUPLICATES
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearDuplicatesNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearDuplicatesNoPermission {
            // The int is read only to keep the parcel position in step with writeToParcel, and its
            // value is ignored.
            parcel.readInt()
            return RecommendedClearDuplicatesNoPermission()
        }

        override fun newArray(size: Int): Array<RecommendedClearDuplicatesNoPermission?> {
            return arrayOfNulls(size)
        }
    }
}
