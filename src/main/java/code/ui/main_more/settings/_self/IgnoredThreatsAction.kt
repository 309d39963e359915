/*
 * Carries the arguments for the step from the settings screen to the ignored-threats list, holding
 * the threat type and the app-bar flag. equals and hashCode are written by hand over both fields,
 * so two actions with equal values compare equal.
 */
package code.ui.main_more.settings._self

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ThreatType

import java.io.Serializable

class IgnoredThreatsAction(val type: ThreatType, val showAppBar: Boolean) : NavDirections {

    constructor() : this(ThreatType.IGNORED, false)

    override val actionId: Int = R.id.action_settingsFragment_to_ignoredThreatsListFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("@string/show_app_bar", this.showAppBar)
            // The branch is chosen at runtime by whether ThreatType implements Parcelable or
            // Serializable; if it implements neither, no "type" entry is written.
            if (Parcelable::class.java.isAssignableFrom(ThreatType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThreatType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IgnoredThreatsAction) {
            return false
        }
        if (showAppBar != other.showAppBar) {
            return false
        }
        return type == other.type
    }

    /**
     * Combines both fields with the usual 31 multiplier; with showAppBar true, Boolean.hashCode
     * gives 1231, so the result is 38161 plus the type's hash.
     */
    override fun hashCode(): Int = showAppBar.hashCode() * 31 + type.hashCode()

    override fun toString(): String =
        "ActionSettingsFragmentToIgnoredThreatsListFragment(StringShowAppBar=$showAppBar, type=$type)"
}
