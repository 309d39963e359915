package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedClearApkFiles(val count: Int, override val sizeForClean: Long) : RecommendedClear(Type.CLEAR_APK_FILES) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // After the base layout of Type name and size, this appends sizeForClean again, then
        // count.
        super.writeToParcel(dest, flags)
        dest.writeLong(sizeForClean)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedClear> {
        override fun createFromParcel(parcel: Parcel): RecommendedClear {
            // Skips the base Type name and size, then reads a long for the size, then an int for count, in that order.
            parcel.readString()
            parcel.readLong()
            val sizeForClean = parcel.readLong()
            val count = parcel.readInt()
            return RecommendedClearApkFiles(count, sizeForClean)
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedClear>(size)
    }
}
