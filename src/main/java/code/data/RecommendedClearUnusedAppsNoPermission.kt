/*
 * A CLEAR_UNUSED_APPS recommended action with no data of its own. It parcels as the single int
 * written by writeToParcel, which the CREATOR reads back before creating a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearUnusedAppsNoPermission : RecommendedAction(
    type = RecommendedAction.Type.CLEAR_UNUSED_APPS
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClearUnusedAppsNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearUnusedAppsNoPermission {
            // Reads the int only to keep parcel reads matched to writes; its value is never used.
            parcel.readInt()
            return RecommendedClearUnusedAppsNoPermission()
        }

        override fun newArray(size: Int): Array<RecommendedClearUnusedAppsNoPermission?> {
            return arrayOfNulls(size)
        }
    }
}
