/*
 * Describes a navigation from the optimization screen to the APK-files cleaning screen, carrying
 * three flags and an optional path list. The navigation controller reads actionId to pick the
 * destination and reads arguments to get the values as a Bundle. hashCode and toString cover the
 * same four values, using Arrays helpers for pathList so its contents count rather than the array
 * reference.
 */
package code.ui.main_optimization._self

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R
import java.util.Arrays

public class OptimizationToClearApkFilesAction(
  public val showAppBar: Boolean = false,
  public val needShowAd: Boolean = false,
  public val pathList: Array<String>? = null,
  public val isOpenedFromNotification: Boolean = false,
) : NavDirections {
  public override val actionId: Int = R.id.action_optimizationFragment_to_clearApkFilesFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("@string/show_app_bar", this.showAppBar)
      result.putBoolean("needShowAd", this.needShowAd)
      result.putStringArray("pathList", this.pathList)
      result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification)
      return result
    }

  public override fun hashCode(): Int {
    // Combines the fields in declaration order with the usual multiplier of 31. Arrays.hashCode
    // gives 0 for a null pathList.
    var result = showAppBar.hashCode()
    result = 31 * result + needShowAd.hashCode()
    result = 31 * result + Arrays.hashCode(pathList)
    result = 31 * result + isOpenedFromNotification.hashCode()
    return result
  }

  public override fun toString(): String {
    var result = "ActionOptimizationFragmentToClearApkFilesFragment("
    result += "StringShowAppBar=$showAppBar"
    result += ", needShowAd=$needShowAd"
    result += ", pathList=${Arrays.toString(pathList)}"
    result += ", isOpenedFromNotification=$isOpenedFromNotification"
    result += ")"
    return result
  }

  public override fun equals(other: Any?): Boolean = this === other || (other is OptimizationToClearApkFilesAction
      && showAppBar == other.showAppBar
      && needShowAd == other.needShowAd
      && pathList == other.pathList
      && isOpenedFromNotification == other.isOpenedFromNotification)
}
