/*
 * Builds the navigation action from the protection screen to the threats list, passing a threat
 * type and an app-bar flag. The arguments getter creates a new Bundle on each read. It stores the
 * type as Parcelable or Serializable, depending on which of these ThreatType implements. Equality
 * and hashing use the same two values.
 */
package code.ui.main_protection._self

import android.os.Bundle
import android.os.Parcelable

import antivirus.virus.cleaner.clean.vpn.booster.R

import androidx.navigation.NavDirections

import code.data.ThreatType

import java.io.Serializable

public class ActionToThreatsListFragment(
    val type: ThreatType,
    val showAppBar: Boolean
) : NavDirections {
    override val actionId: Int

    init {
        this.actionId = R.id.action_protectionFragment_to_threatsListFragment
    }

    /**
     * Default arguments: VIRUS with no app bar.
     */
    constructor() : this(ThreatType.VIRUS, false)

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("@string/show_app_bar", showAppBar)
            // The check runs on the ThreatType class at runtime, and Parcelable is tried first. If
            // ThreatType implements neither interface, no "type" entry is written.
            if (Parcelable::class.java.isAssignableFrom(ThreatType::class.java)) {
                bundle.putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreatType::class.java)) {
                bundle.putSerializable("type", type as Serializable)
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToThreatsListFragment) {
            return false
        }
        if (showAppBar != other.showAppBar) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return true
    }

    /**
     * With showAppBar false, the result is 1237*31 = 38347 plus type.hashCode().
     */
    override fun hashCode(): Int {
        val i = showAppBar.hashCode() * 31
        return type.hashCode() + i
    }

    override fun toString(): String {
        val sb = StringBuilder("ActionProtectionFragmentToThreatsListFragment(StringShowAppBar=")
        sb.append(showAppBar)
        sb.append(", type=")
        sb.append(type)
        sb.append(")")
        return sb.toString()
    }
}
