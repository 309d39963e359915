package code.network

import android.os.Parcel
import android.os.Parcelable

class AdsNotificationResponse : NotificationResponse(), Parcelable {

    override fun toString(): String {
        // Built by plain concatenation: isApp is always "0", and url, button and rule are the
        // quoted text "null", not JSON null.
        var result = "{"

        try {
            result += "\"isApp\": \"0\""
            result += ",\"url\": \"null\""
            result += ",\"button\": \"null\""
            result += ",\"rule\": \"null\""
            result += ",\"title\": \"${title}\""
            result += ",\"message\": \"${message}\""

            result += "}"
        } catch (e: Exception) {
        }

        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a fixed 0 and three null strings; title and message are never parcelled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(0)
        dest.writeString(null)
        dest.writeString(null)
        dest.writeString(null)
    }

    class ParcelCreator : Parcelable.Creator<UpdateNotificationResponse> {

        override fun createFromParcel(parcel: Parcel): UpdateNotificationResponse {
            return UpdateNotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdateNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
