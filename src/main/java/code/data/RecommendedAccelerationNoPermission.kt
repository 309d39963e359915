/*
 * Acceleration recommendation with no fields of its own, told apart from RecommendedAcceleration
 * only by its class.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable

class RecommendedAccelerationNoPermission: RecommendedAction(Type.ACCELERATION, null) {

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Writes a constant 1 that createFromParcel reads and discards, so both sides must keep
		// this single int in step.
		out.writeInt(1)
	}

	class Creator : Parcelable.Creator<RecommendedAccelerationNoPermission> {
		override fun createFromParcel(parcel: Parcel): RecommendedAccelerationNoPermission {
			parcel.readInt()
			return RecommendedAccelerationNoPermission()
		}

		override fun newArray(size: Int): Array<RecommendedAccelerationNoPermission?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RecommendedAccelerationNoPermission> = Creator()
	}
}
