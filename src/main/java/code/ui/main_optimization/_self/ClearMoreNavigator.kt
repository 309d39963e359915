/*
 * Opens a clean-more feature screen once an optional ad is done, through the fragment while its
 * activity is alive and otherwise by starting MainActivity from the application context with a
 * navigate intent, logging any failure to start it.
 */
package code.ui.main_optimization._self

import android.content.Intent
import code.AntivirusCleanerApp
import code.ui.main.MainActivity
import code.ui.widget.home.HomeCleanCardView
import code.utils.AppState.AppProvider
import code.utils.consts.NavigateTarget
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

class ClearMoreNavigator(
    private val target: ClearMoreTarget,
    private val fragment: OptimizationFragment,
    private val view: HomeCleanCardView,
    private val navigateTo: NavigateTarget
): Function1<Boolean, Unit>  {

    override fun invoke(adShowed: Boolean) {
        // The premium offer is requested only when no ad was shown.
        val openPremium = adShowed.not()
        val activity = fragment.activity
        if (activity != null && !activity.isDestroyed) {
            Tools.Static.logInfo(view.TAG, "Navigate to clear more <${target.name}>, adShowed: $adShowed")
            fragment.navigate(OptimizationFragment.navigationFor(navigateTo, openPremium))
        } else {
            Tools.Static.logInfo(view.TAG, "Send navigate_to intent to clear more <${target.name}>, adShowed: $adShowed")
            val app: AntivirusCleanerApp = AppProvider.app
            try {
                val intent = MainActivity.createNavigateIntent(app, navigateTo, openPremium)
                // The new-task flag is needed because the activity is started from the application
                // context rather than from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                app.startActivity(intent)
            } catch (e: Throwable) {
                Tools.Static.logError(W1.r(MainActivity), "startAndNavigateTo($navigateTo) failed", e)
            }
        }
    }
}
