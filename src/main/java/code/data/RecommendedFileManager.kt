/*
 * A FILE_MANAGER recommended action with no fields. writeToParcel writes one int, and the CREATOR
 * reads that int and discards it before returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedFileManager : RecommendedAction(
    type = RecommendedAction.Type.FILE_MANAGER
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedFileManager> {
        override fun createFromParcel(parcel: Parcel): RecommendedFileManager {
            // Consumes the int from writeToParcel, so both methods must change together.
            parcel.readInt()
            return RecommendedFileManager()
        }

        override fun newArray(size: Int): Array<RecommendedFileManager?> {
            return arrayOfNulls(size)
        }
    }
}
