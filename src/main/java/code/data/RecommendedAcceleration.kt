/*
 * Acceleration recommendation carrying an app count. Only appsCount goes into the parcel, because
 * the base is always built with ACCELERATION and null.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

data class RecommendedAcceleration(val appsCount: Int):
		RecommendedAction(Type.ACCELERATION, null) {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(appsCount)
	}

	class Creator : Parcelable.Creator<RecommendedAcceleration> {
		override fun createFromParcel(parcel: Parcel): RecommendedAcceleration {
			// Restores the object from the single int written by writeToParcel.
			return RecommendedAcceleration(parcel.readInt())
		}

		override fun newArray(size: Int): Array<RecommendedAcceleration?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RecommendedAcceleration> = Creator()
	}
}
