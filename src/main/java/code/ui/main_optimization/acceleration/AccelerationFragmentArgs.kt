/*
 * Holds the acceleration screen's three navigation flags and rebuilds them from a Bundle.
 * fromBundle checks each key on its own and falls back to false when the key is absent, so an
 * empty Bundle gives all-false args. equals, hashCode and toString cover the same three flags, so
 * two instances with equal flags compare equal and hash alike.
 */
package code.ui.main_optimization.acceleration

import android.os.Bundle
import androidx.navigation.NavArgs

public class AccelerationFragmentArgs(
  public val showAppBar: Boolean = false,
  public val needShowAd: Boolean = false,
  public val isOpenedFromNotification: Boolean = false,
) : NavArgs {
  /**
   * Folds the flags in declaration order with the usual multiplier of 31, matching the fields that
   * equals compares.
   */
  public override fun hashCode(): Int {
    var result = showAppBar.hashCode()
    result = 31 * result + needShowAd.hashCode()
    result = 31 * result + isOpenedFromNotification.hashCode()
    return result
  }

  public override fun toString(): String {
    var result = "AccelerationFragmentArgs("
    result += "StringShowAppBar=$showAppBar"
    result += ", needShowAd=$needShowAd"
    result += ", isOpenedFromNotification=$isOpenedFromNotification"
    result += ")"
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccelerationFragmentArgs) return false

    if (showAppBar != other.showAppBar) return false
    if (needShowAd != other.needShowAd) return false
    if (isOpenedFromNotification != other.isOpenedFromNotification) return false

    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccelerationFragmentArgs {
      // Sets the loader the Bundle uses to unpack its contents before any key is read.
      bundle.setClassLoader(AccelerationFragmentArgs::class.java.classLoader)
      val __showAppBar : Boolean
      // The literal key "@string/show_app_bar" is the same one OptimizationToClearApkFilesAction
      // writes, so senders must use this exact string.
      if (bundle.containsKey("@string/show_app_bar")) {
        __showAppBar = bundle.getBoolean("@string/show_app_bar")
      } else {
        __showAppBar = false
      }
      val __needShowAd : Boolean
      if (bundle.containsKey("needShowAd")) {
        __needShowAd = bundle.getBoolean("needShowAd")
      } else {
        __needShowAd = false
      }
      val __isOpenedFromNotification : Boolean
      if (bundle.containsKey("isOpenedFromNotification")) {
        __isOpenedFromNotification = bundle.getBoolean("isOpenedFromNotification")
      } else {
        __isOpenedFromNotification = false
      }
      // Argument order must match the constructor: showAppBar, needShowAd,
      // isOpenedFromNotification.
      return AccelerationFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
    }
  }
}
