package code.network

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UpdateNotificationResponse : NotificationResponse, Parcelable {

    @SerializedName("version")
    val version: Int

    @SerializedName("url")
    val url: String

    /**
     * Gson builds a push's response through this, so the fields a push leaves out keep their
     * defaults.
     */
    constructor() : super() {
        version = 0
        url = ""
    }

    /**
     * Must read fields in the same order writeToParcel writes them: the base's, then version and
     * url.
     */
    constructor(parcel: Parcel) : super() {
        readFromParcel(parcel)
        version = parcel.readInt()
        url = parcel.readString() ?: ""
    }

    /**
     * Every value is written as a quoted string, e.g. version 3 gives {"version": "3","title":
     * "…","message": "…"}.
     */
    override fun toString(): String {
        var jsonData = "{"
        try {
            jsonData += "\"version\": " + "\"$version\""
            jsonData += ",\"title\": " + "\"$title\""
            jsonData += ",\"message\": " + "\"$message\""

            jsonData += "}"
        } catch (e: Exception) {
        }
        return jsonData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(version)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UpdateNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateNotificationResponse {
            return UpdateNotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdateNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
