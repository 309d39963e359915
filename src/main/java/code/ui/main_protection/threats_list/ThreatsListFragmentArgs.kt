/*
 * Builds the threats list screen's navigation arguments from a Bundle and falls back to false and
 * ThreatType.VIRUS for any key that is absent; the fragment reads them through its navArgs
 * delegate.
 */
package code.ui.main_protection.threats_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import code.data.ThreatType

import java.io.Serializable

data class ThreatsListFragmentArgs(val StringShowAppBar: Boolean = false, val type: ThreatType = ThreatType.VIRUS) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreatsListFragmentArgs {
            bundle.classLoader = ThreatsListFragmentArgs::class.java.classLoader
            val showAppBar = if (bundle.containsKey("@string/show_app_bar")) bundle.getBoolean("@string/show_app_bar") else false
            var type: ThreatType = ThreatType.VIRUS
            if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(ThreatType::class.java) && !Serializable::class.java.isAssignableFrom(ThreatType::class.java)) {
                    throw UnsupportedOperationException(ThreatType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null throws instead of using the VIRUS default.
                type = bundle["type"] as ThreatType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }
            return ThreatsListFragmentArgs(showAppBar, type)
        }
    }
}
