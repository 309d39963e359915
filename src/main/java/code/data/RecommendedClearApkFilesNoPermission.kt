/*
 * Holds an APK-files recommendation that carries no data and extends RecommendedAction directly,
 * so it has no sizeForClean. It writes a single int 1, and its Creator reads that int back before
 * returning a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedClearApkFilesNoPermission : RecommendedAction(Type.CLEAR_APK_FILES) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<RecommendedClearApkFilesNoPermission> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearApkFilesNoPermission {
            parcel.readInt()
            return RecommendedClearApkFilesNoPermission()
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedClearApkFilesNoPermission>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedClearApkFilesNoPermission> = Creator()
    }
}
