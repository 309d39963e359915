/*
 * Parcelable recommendation of kind SMART_PANEL_ENABLE holding nothing beyond the type given to
 * RecommendedAction; one int 1 is written, and one int is read back on restore.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedSmartPanelEnable : RecommendedAction(Type.SMART_PANEL_ENABLE) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedSmartPanelEnable> = Creator()
    }

    class Creator: Parcelable.Creator<RecommendedSmartPanelEnable> {
        override fun createFromParcel(parcel: Parcel): RecommendedSmartPanelEnable {
            // Reading exactly the one int that was written keeps later parcel reads aligned.
            parcel.readInt()
            return RecommendedSmartPanelEnable()
        }

        override fun newArray(size: Int): Array<RecommendedSmartPanelEnable?> {
            return arrayOfNulls(size)
        }

    }
}
