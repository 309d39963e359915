/*
 * Serves as the base for storage-freeing recommendations, each exposing a sizeForClean long. Its
 * writeToParcel appends that long after the base type name. CREATOR reads the name to choose the
 * concrete subclass, then reads the long into it.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

sealed class RecommendedClear(type: Type) : RecommendedAction(type) {
    abstract val sizeForClean: Long

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeLong(sizeForClean)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClear> {
        override fun createFromParcel(parcel: Parcel): RecommendedClear {
            // For example, a parcel holding CLEAR_DOWNLOADS and then 2048 yields
            // RecommendedClearDownloads(2048). For four of these types the first constructor
            // argument is set to 0, and any type name outside the clear group falls back to
            // RecommendedClearCache.
            return when (Type.valueOf(parcel.readString() ?: "")) {
                Type.CLEAR_CACHE -> RecommendedClearCache(parcel.readLong())
                Type.CLEAR_APP_DATA -> RecommendedClearAppData(parcel.readLong())
                Type.CLEAR_LARGEST_FILES -> RecommendedClearLargestFiles(parcel.readLong())
                Type.CLEAR_TRASH_BIN -> RecommendedClearTrashBin(parcel.readLong())
                Type.CLEAR_DUPLICATES -> RecommendedClearDuplicates(0, parcel.readLong())
                Type.CLEAR_SCREENSHOTS -> RecommendedClearScreenshots(0, parcel.readLong())
                Type.CLEAR_DOWNLOADS -> RecommendedClearDownloads(parcel.readLong())
                Type.CLEAR_APK_FILES -> RecommendedClearApkFiles(0, parcel.readLong())
                Type.CLEAR_UNUSED_APPS -> RecommendedClearUnusedApps(0, parcel.readLong())
                else -> RecommendedClearCache(parcel.readLong())
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedClear>(size)
    }
}
