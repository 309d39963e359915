/*
 * Holds an app-data recommendation that carries no data and extends RecommendedAction directly, so
 * it has no sizeForClean. It writes a single int 1, and its Creator reads that int back before
 * returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearAppDataNoPermission : RecommendedAction(Type.CLEAR_APP_DATA) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<RecommendedClearAppDataNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearAppDataNoPermission {
            parcel.readInt()
            return RecommendedClearAppDataNoPermission()
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedClearAppDataNoPermission>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedClearAppDataNoPermission> = Creator()
    }
}
