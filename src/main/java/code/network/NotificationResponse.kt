/*
 * Holds a notification's text and showing window, filled by Gson and passed between Android
 * components as a Parcelable. Parcel reads are positional, so writeToParcel and readFromParcel
 * must handle the fields in the same order. The CREATOR rebuilds an object by filling a fresh
 * instance through readFromParcel.
 */
package code.network

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class NotificationResponse : Parcelable {
    @JvmField
    @SerializedName("title")
    var title: String = ""

    @JvmField
    @SerializedName("message")
    var message: String = ""

    @JvmField
    @SerializedName("time_showing")
    var timeShowing: Int = 0

    @JvmField
    @SerializedName("show_start_time")
    var showStartTime: String = ""

    @JvmField
    @SerializedName("show_stop_time")
    var showStopTime: String = ""

    override fun describeContents(): Int = 0

    /**
     * A field added here needs a read at the same position in readFromParcel, or every field after
     * it is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(timeShowing)
        parcel.writeString(showStartTime)
        parcel.writeString(showStopTime)
    }

    /**
     * Reads the fields in writeToParcel's order; the subclasses' creators read their base part
     * through it.
     */
    protected fun readFromParcel(parcel: Parcel) {
        // A null string read back becomes an empty string, matching the field defaults.
        title = parcel.readString() ?: ""
        message = parcel.readString() ?: ""
        timeShowing = parcel.readInt()
        showStartTime = parcel.readString() ?: ""
        showStopTime = parcel.readString() ?: ""
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationResponse> {
            override fun createFromParcel(parcel: Parcel): NotificationResponse {
                // This creator always returns the base type, so a subclass needs its own CREATOR
                // to come back as itself.
                return NotificationResponse().apply { readFromParcel(parcel) }
            }

            override fun newArray(size: Int): Array<NotificationResponse?> {
                return Array(size) { null }
            }
        }
    }
}
