/*
 * A CLEAR_LARGEST_FILES recommended action with no fields. Its parcel form is the one int written
 * by writeToParcel, which the CREATOR reads and discards before returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearLargestFilesNoPermission : RecommendedAction(
    type = RecommendedAction.Type.CLEAR_LARGEST_FILES
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearLargestFilesNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearLargestFilesNoPermission {
            // Consumes the int so reads match writes; its value is never checked.
            parcel.readInt()
            return RecommendedClearLargestFilesNoPermission()
        }

        override fun newArray(size: Int): Array<RecommendedClearLargestFilesNoPermission?> {
            return arrayOfNulls(size)
        }
    }
}
