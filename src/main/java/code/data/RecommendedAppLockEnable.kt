/*
 * Holds an app-lock recommendation that carries no data. It writes a single int 1 instead of the
 * base type name, and its nested Creator, exposed as a static CREATOR, reads that int and returns
 * a new instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedAppLockEnable : RecommendedAction(Type.APP_LOCK_ENABLE) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<RecommendedAppLockEnable> {
        override fun createFromParcel(parcel: Parcel): RecommendedAppLockEnable {
            parcel.readInt()
            return RecommendedAppLockEnable()
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedAppLockEnable>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedAppLockEnable> = Creator()
    }
}
