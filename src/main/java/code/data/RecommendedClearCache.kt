/*
 * Holds a cache clearing recommendation that writes only sizeForClean, with no type name. Its
 * nested Creator, published as the static CREATOR, rebuilds the instance from that single long,
 * and this class is also the fallback in RecommendedClear.CREATOR.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedClearCache(override val sizeForClean: Long) : RecommendedClear(Type.CLEAR_CACHE) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sizeForClean)
    }

    class Creator : Parcelable.Creator<RecommendedClearCache> {
        override fun createFromParcel(parcel: Parcel): RecommendedClearCache {
            return RecommendedClearCache(parcel.readLong())
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedClearCache>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedClearCache> = Creator()
    }
}
