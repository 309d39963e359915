/*
 * A CLEAR_CACHE recommended action that carries no data of its own. Its parcel form is the single
 * int written by writeToParcel, which the CREATOR reads back before building a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearCacheNoPermission : RecommendedAction(
    type = RecommendedAction.Type.CLEAR_CACHE
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearCacheNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearCacheNoPermission {
            // Reads the int from writeToParcel and ignores it, so the two methods must change
            // together.
            parcel.readInt()
            return RecommendedClearCacheNoPermission()
        }

        override fun newArray(size: Int): Array<RecommendedClearCacheNoPermission?> {
            return arrayOfNulls(size)
        }
    }
}
