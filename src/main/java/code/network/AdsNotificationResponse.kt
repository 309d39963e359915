/*
 * Carries an ad notification between Android components as a Parcelable. writeToParcel hands all
 * writing to the base class, and the creator builds an empty instance and then calls
 * readFromParcel, so the base must read fields in the same order it writes them. toString builds
 * JSON-like text with fixed isApp, url, button and rule values; only title and message come from
 * the instance.
 */
package code.network

import android.os.Parcel
import android.os.Parcelable

class AdsNotificationResponse : NotificationResponse(), Parcelable {

    override fun toString(): String {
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

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the base's fields, title and message among them; the creator reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    class ParcelCreator : Parcelable.Creator<AdsNotificationResponse> {

        override fun createFromParcel(parcel: Parcel): AdsNotificationResponse {
            return AdsNotificationResponse().apply { readFromParcel(parcel) }
        }

        override fun newArray(size: Int): Array<AdsNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, which
         * JvmField exposes from the companion.
         */
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
