/*
 * Rebuilds the ignored-threats screen's navigation arguments from a Bundle, using defaults when a
 * key is absent. The show-app-bar flag is read under a literal key and defaults to false. The type
 * key defaults to IGNORED, and it throws if the key is present but holds null. Enum classes are
 * Serializable, so the type check passes for ThreatType.
 */
package code.ui.main_protection.ignored_threats_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import code.data.ThreatType
import java.io.Serializable

data class IgnoredThreatsListFragmentArgs(
	val StringShowAppBar: Boolean = false,
	val type: ThreatType = ThreatType.IGNORED,
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): IgnoredThreatsListFragmentArgs {
			// The app's class loader is set so that a stored ThreatType can be read back from the
			// bundle.
			bundle.setClassLoader(IgnoredThreatsListFragmentArgs::class.java.getClassLoader())
			val __threatType: ThreatType?
			val __showAppBar: Boolean = if (bundle.containsKey("@string/show_app_bar")) {
				bundle.getBoolean("@string/show_app_bar")
			} else {
				false
			}
			if (bundle.containsKey("type")) {
				// If ThreatType were neither Parcelable nor Serializable, an
				// UnsupportedOperationException would be thrown before anything is read.
				if (Parcelable::class.java.isAssignableFrom(ThreatType::class.java) || Serializable::class.java.isAssignableFrom(
						ThreatType::class.java
					)
				) {
					__threatType = bundle.get("type") as ThreatType?
				} else {
					throw UnsupportedOperationException(
						ThreatType::class.java.getName()
							.toString() + " must implement Parcelable or Serializable or must be an Enum."
					)
				}
				// A present but null value is rejected instead of falling back to the default.
				if (__threatType == null) {
					throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
				}
			} else {
				__threatType = ThreatType.IGNORED
			}
			// The arguments are passed by position, so the flag fills StringShowAppBar and the
			// type fills type.
			return IgnoredThreatsListFragmentArgs(__showAppBar, __threatType)
		}
	}
}
