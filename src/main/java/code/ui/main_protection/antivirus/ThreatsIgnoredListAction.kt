/*
 * Builds the navigation action to the ignored-threats list, carrying a ThreatType and an app-bar
 * flag. A new Bundle is built each time arguments is read. Equality and hashing cover both fields,
 * so two actions with the same type and flag compare equal.
 */
package code.ui.main_protection.antivirus

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ThreatType

import java.io.Serializable

class CommonProtectionDetailFragmentToThreatsIgnoredListIFragment(
    val type: ThreatType,
    val showAppBar: Boolean

) : NavDirections {

    override val actionId = R.id.action_protectionDetailFragment_to_threatsIgnoredListIFragment


    /**
     * With no arguments, the type defaults to IGNORED and the app bar is hidden.
     */
    constructor() : this(
        type = ThreatType.IGNORED,
        showAppBar = false
    )

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("@string/show_app_bar", this.showAppBar)
            // The type is stored as a Parcelable when ThreatType implements that interface,
            // otherwise as a Serializable. If it implements neither, the bundle carries only the
            // flag, under the literal key "@string/show_app_bar".
            if (Parcelable::class.java.isAssignableFrom(ThreatType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreatType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonProtectionDetailFragmentToThreatsIgnoredListIFragment) return false

        if (showAppBar != other.showAppBar) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showAppBar.hashCode()
        // The fields are combined with a multiplier of 31. With showAppBar false, Boolean's hash
        // of 1237 gives 38347 plus the type's hash.
        result = 31 * result + type.hashCode()

        return result
    }

    override fun toString(): String {
        return "ActionProtectionDetailFragmentToThreatsIgnoredListIFragment(StringShowAppBar=$showAppBar, type=$type)"
    }
}
