/*
 * Navigation action from the acceleration screen to the APK-cleaning screen. It supplies the
 * destination id and packs its four fields into a Bundle under fixed keys, which the receiving
 * screen must read back unchanged.
 */
package code.ui.main_optimization.acceleration

import android.os.Bundle

import androidx.navigation.NavDirections

import antivirus.virus.cleaner.clean.vpn.booster.R

data class ActionAccelerationToClearApkFiles(
    val showAppBar: Boolean = false,
    val needShowAd: Boolean = false,
    val pathList: Array<String>? = null,
    val isOpenedFromNotification: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_accelerationFragment_to_clearApkFilesFragment
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The key is the literal text "@string/show_app_bar", not a resolved resource
                // string, so the destination must read this exact key.
                putBoolean("@string/show_app_bar", showAppBar)
                putBoolean("needShowAd", needShowAd)
                putStringArray("pathList", pathList)
                putBoolean("isOpenedFromNotification", isOpenedFromNotification)
            }
        }

    /**
     * contentToString prints the array's elements, or "null" when there is no array.
     */
    override fun toString(): String =
        "ActionAccelerationFragmentToClearApkFilesFragment(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, " +
            "pathList=${pathList.contentToString()}, isOpenedFromNotification=$isOpenedFromNotification)"
}
