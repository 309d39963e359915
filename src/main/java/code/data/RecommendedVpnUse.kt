/*
 * Recommendation of kind VPN_USE without fields, sent through a Parcel as the int 1 and rebuilt by
 * a creator that reads and drops that int.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedVpnUse : RecommendedAction(Type.VPN_USE) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedVpnUse> = Creator()
    }

    class Creator: Parcelable.Creator<RecommendedVpnUse> {
        override fun createFromParcel(parcel: Parcel): RecommendedVpnUse {
            parcel.readInt()
            // Returns a new instance rather than a shared one.
            return RecommendedVpnUse()
        }

        override fun newArray(size: Int): Array<RecommendedVpnUse?> {
            return arrayOfNulls(size)
        }

    }
}
