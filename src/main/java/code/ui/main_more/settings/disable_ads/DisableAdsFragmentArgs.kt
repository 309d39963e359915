/*
 * Holds the two navigation arguments of the disable-ads screen and rebuilds them from a Bundle,
 * using defaults for absent keys and rejecting a null continuationLogic.
 */
package code.ui.main_more.settings.disable_ads

import android.os.Bundle
import androidx.navigation.NavArgs

data class DisableAdsFragmentArgs(
  val afterDialog: Boolean = false,
  val continuationLogic: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DisableAdsFragmentArgs {
      // Setting the class loader before reading ensures values are unpacked with this class's
      // loader.
      bundle.classLoader = DisableAdsFragmentArgs::class.java.classLoader
      val __afterDialog : Boolean
      if (bundle.containsKey("afterDialog")) {
        __afterDialog = bundle.getBoolean("afterDialog")
      } else {
        // An absent key falls back to false, matching the constructor default.
        __afterDialog = false
      }
      val __continuationLogic : String?
      if (bundle.containsKey("continuationLogic")) {
        __continuationLogic = bundle.getString("continuationLogic")
        // A key that is present but maps to null is rejected rather than defaulted.
        if (__continuationLogic == null) {
          throw IllegalArgumentException("Argument \"continuationLogic\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key yields the empty string, the same as the constructor default.
        __continuationLogic = ""
      }
      return DisableAdsFragmentArgs(__afterDialog, __continuationLogic)
    }
  }
}
