/*
 * Holds an antivirus scan recommendation that carries no data. It writes a single int 1 instead of
 * the base type name, and its nested Creator, exposed as a static CREATOR, reads that int and
 * returns a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedAntivirusScan : RecommendedAction(Type.ANTIVIRUS_SCAN) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<RecommendedAntivirusScan> {
        override fun createFromParcel(parcel: Parcel): RecommendedAntivirusScan {
            parcel.readInt()
            return RecommendedAntivirusScan()
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedAntivirusScan>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedAntivirusScan> = Creator()
    }
}
