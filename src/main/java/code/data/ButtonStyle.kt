/*
 * Carries three optional button styling values and makes them Parcelable by hand. writeToParcel
 * goes through the fields in declaration order. For each one it writes an int flag, 0 for null or
 * 1 followed by the value. CREATOR reads that same sequence back in the same order, so both sides
 * must change together or every later field is misread.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class ButtonStyle(
    val isAllCaps: Boolean? = null,
    val maxLines: Int? = null,
    val marginBottomResId: Int? = null
) : Parcelable {
    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag
        if (this.isAllCaps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val allCaps = this.isAllCaps
            // The Boolean is stored as an int. True writes the ints 1,1, false writes 1,0, and
            // null writes 0 alone.
            parcel.writeInt(if (allCaps) 1 else 0)
        }

        if (this.maxLines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.maxLines)
        }

        if (this.marginBottomResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.marginBottomResId)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonStyle> = object : Parcelable.Creator<ButtonStyle> {
            override fun createFromParcel(parcel: Parcel): ButtonStyle {
                // Arguments are evaluated left to right, so each flag read is followed straight
                // away by its value read. For example, the ints 1,0,0,1,3 decode to
                // isAllCaps=false, maxLines=null and marginBottomResId=3.
                return ButtonStyle(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ButtonStyle?> {
                return arrayOfNulls<ButtonStyle?>(size)
            }
        }
    }
}
