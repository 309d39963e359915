/*
 * Holds IP geolocation details parsed by Gson, with the JSON key location filling country. It
 * implements Parcelable by hand, writing and reading five strings in a fixed order.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable
import code.utils.AppState
import com.google.gson.annotations.SerializedName

data class LocationInfo(
	@SerializedName("ip")
	val ip: String = "",
	@SerializedName("location")
	var country: String = "",
	@SerializedName("region")
	val region: String = "",
	@SerializedName("city")
	var city: String? = "",
	@SerializedName("country_image")
	var country_image: String = ""
) : Parcelable {
	/**
	 * Joins the two with no separator, so an empty country_image yields just the base URL.
	 */
	fun getCountryIconUrl(): String {
		return "${AppState.baseUrl}$country_image"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(ip)
		parcel.writeString(country)
		parcel.writeString(region)
		parcel.writeString(city)
		parcel.writeString(country_image)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<LocationInfo> {
			// Reads in writeToParcel's order; only city is read without a non-null assertion.
			override fun createFromParcel(parcel: Parcel) = LocationInfo(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!
			)

			override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
		}
	}
}
