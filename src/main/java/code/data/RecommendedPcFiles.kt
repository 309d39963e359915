/*
 * Stateless recommendation of kind PC_FILES that crosses Android Parcels as one int; the creator
 * consumes that int and returns a fresh instance.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedPcFiles : RecommendedAction(Type.PC_FILES) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedPcFiles> = Creator()
    }

    class Creator: Parcelable.Creator<RecommendedPcFiles> {
        override fun createFromParcel(parcel: Parcel): RecommendedPcFiles {
            // Discarding the int still moves the parcel past what writeToParcel wrote.
            parcel.readInt()
            return RecommendedPcFiles()
        }

        override fun newArray(size: Int): Array<RecommendedPcFiles?> {
            return arrayOfNulls(size)
        }

    }
}
