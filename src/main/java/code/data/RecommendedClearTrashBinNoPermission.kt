/*
 * A CLEAR_TRASH_BIN recommended action that holds no fields. Its parcel form is one int from
 * writeToParcel, which the CREATOR consumes and discards before returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearTrashBinNoPermission : RecommendedAction(
    type = RecommendedAction.Type.CLEAR_TRASH_BIN
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearTrashBinNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearTrashBinNoPermission {
            // The value read is ignored; the read exists to stay in step with writeToParcel.
            parcel.readInt()
            return RecommendedClearTrashBinNoPermission()
        }

        override fun newArray(size: Int): Array<RecommendedClearTrashBinNoPermission?> {
            return arrayOfNulls(size)
        }
    }
}
