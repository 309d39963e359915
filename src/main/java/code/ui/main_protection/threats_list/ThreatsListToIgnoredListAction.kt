/*
 * Navigation directions from the threats list to the ignored list, carrying a threat type and an
 * app-bar flag. The navigation component reads actionId and arguments. equals and hashCode compare
 * both fields, so two actions with the same values are equal.
 */
package code.ui.main_protection.threats_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ThreatType
import java.io.Serializable

class ThreatsListToIgnoredListAction(
    val type: ThreatType,
    val showAppBar: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_threatsListFragment_to_threatsIgnoredListIFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("@string/show_app_bar", showAppBar)
            // Checks at run time whether ThreatType is Parcelable or Serializable and stores it
            // under "type" to match. If it is neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(ThreatType::class.java)) {
                result.putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreatType::class.java)) {
                result.putSerializable("type", type as Serializable)
            }
            return result
        }

    /**
     * The no-argument form defaults to the ignored type with no app bar.
     */
    constructor() : this(ThreatType.IGNORED, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreatsListToIgnoredListAction) {
            return false
        }
        if (showAppBar != other.showAppBar) {
            return false
        }
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = showAppBar.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionThreatsListFragmentToThreatsIgnoredListIFragment(StringShowAppBar=$showAppBar, type=$type)"
    }
}
