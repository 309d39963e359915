/*
 * Navigation direction to the threats list that carries a threat type and an app-bar flag and
 * packs both into the argument bundle.
 */
package code.ui.main_protection.real_time_protection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ThreatType

import java.io.Serializable

data class ActionToThreatsListFragment(
	val type: ThreatType,
	val showAppBar: Boolean
) : NavDirections {
	override val actionId: Int get() {
		return R.id.action_realTimeProtectionFragment_to_threatsListFragment
	}

	override val arguments: Bundle get() {
		val result = Bundle()
		result.putBoolean("@string/show_app_bar", showAppBar)
		// ThreatType goes in as Parcelable if it implements that, else as Serializable; if it
		// implements neither, the bundle has no "type" entry.
		if (Parcelable::class.java.isAssignableFrom(ThreatType::class.java)) {
			result.putParcelable("type", type as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(ThreatType::class.java)) {
			result.putSerializable("type", type as Serializable)
		}
		return result
	}

	override fun hashCode(): Int {
		return showAppBar.hashCode() * 31 + type.hashCode()
	}

	override fun toString(): String {
		return "ActionRealTimeProtectionFragmentToThreatsListFragment(StringShowAppBar=$showAppBar, type=$type)"
	}

	/**
	 * The no-argument form opens the VIRUS type without an app bar.
	 */
	constructor() : this(ThreatType.VIRUS, false)
}
